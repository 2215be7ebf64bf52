/*
 * A public interface that declares no methods, constants or nested types.
 */
package talrenex;

public interface SortKeyProvider {
}
