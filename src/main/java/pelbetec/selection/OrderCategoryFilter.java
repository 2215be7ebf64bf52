package pelbetec.selection;

public class OrderCategoryFilter implements SelectionPredicate {
    /**
     * Accepts order selections whose order is not blank.
     */
    public boolean matches(Selection selection) {
        return selection.hasOrder() && !selection.isBlank();
    }
}
