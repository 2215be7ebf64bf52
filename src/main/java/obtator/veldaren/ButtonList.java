/*
 * An empty interface: a type that implements it gains no methods.
 */
package obtator.veldaren;

public interface ButtonList {
}
