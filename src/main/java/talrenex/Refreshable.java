/*
 * Declares a public interface that places no method obligations on its implementers.
 */
package talrenex;

public interface Refreshable {
}
