/*
 * Declares a public interface with no methods, so implementing it requires nothing.
 */
package feature.configure.data_holders;

public interface ItemListHolder {
}
