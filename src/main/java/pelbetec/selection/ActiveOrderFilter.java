/*
 * Accepts selections that carry an order and whose order is active.
 */
package pelbetec.selection;

public class ActiveOrderFilter implements SelectionPredicate {
    public boolean matches(Selection selection) {
        return selection.hasOrder() && selection.getOrder().isActive();
    }
}
