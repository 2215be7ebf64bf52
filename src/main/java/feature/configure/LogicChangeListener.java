/*
 * A public interface with no methods, constants or supertypes declared.
 */
package feature.configure;

public interface LogicChangeListener {
}
