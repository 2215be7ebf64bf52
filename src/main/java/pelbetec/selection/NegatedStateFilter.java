/*
 * Accepts exactly the selections that the ORDER_STATE predicate rejects.
 */
package pelbetec.selection;

public class NegatedStateFilter implements SelectionPredicate {
    /**
     * The negation of ORDER_STATE.
     */
    public boolean matches(Selection selection) {
        return !ORDER_STATE.matches(selection);
    }
}
