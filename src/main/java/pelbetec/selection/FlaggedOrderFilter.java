package pelbetec.selection;

public class FlaggedOrderFilter implements SelectionPredicate {
    /**
     * Accepts order selections whose order can be flagged.
     */
    public boolean matches(Selection selection) {
        return selection.hasOrder() && selection.getOrder().isFlaggable();
    }
}
