package pelbetec.selection;

public class OpenTickerFilter implements SelectionPredicate {
    /**
     * Accepts ticker selections whose contract is not hidden.
     */
    public boolean matches(Selection selection) {
        return selection.isTicker() && !selection.getTicker().isHidden();
    }
}
