package pelbetec.selection;

public class OrderStateFilter implements SelectionPredicate {
    /**
     * Accepts order selections whose order is neither inactive nor pending.
     */
    public boolean matches(Selection selection) {
        return selection.hasOrder() && !selection.getOrder().isInactive() && !selection.getOrder().isPending();
    }
}
