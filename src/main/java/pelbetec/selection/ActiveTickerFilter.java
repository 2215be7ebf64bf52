package pelbetec.selection;

public class ActiveTickerFilter implements SelectionPredicate {
    /**
     * Accepts ticker selections whose contract is not disabled.
     */
    public boolean matches(Selection selection) {
        return selection.isTicker() && !selection.getTicker().isDisabled();
    }
}
