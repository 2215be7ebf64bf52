/*
 * An empty interface declaring no methods; implementing it adds no obligations.
 */
package pelbetec.selection;

public interface SelectionSupplier {
}
