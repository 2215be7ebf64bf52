/*
 * Accepts selections that carry an order whose order reports itself open.
 */
package pelbetec.selection;

public class OpenOrderFilter implements SelectionPredicate {
    public boolean matches(Selection selection) {
        return selection.hasOrder() && selection.getOrder().isOpen();
    }
}
