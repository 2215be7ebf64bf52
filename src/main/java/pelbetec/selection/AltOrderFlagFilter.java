package pelbetec.selection;

public class AltOrderFlagFilter implements SelectionPredicate {
    /**
     * Accepts order selections whose order can be flagged and is not locked.
     */
    public boolean matches(Selection selection) {
        return selection.hasOrder() && selection.getOrder().isFlaggable() && !selection.getOrder().isLocked();
    }
}
