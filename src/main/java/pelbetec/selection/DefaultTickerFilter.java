package pelbetec.selection;

public class DefaultTickerFilter implements SelectionPredicate {
    /**
     * Accepts ticker selections whose contract has defaults.
     */
    public boolean matches(Selection selection) {
        return selection.isTicker() && selection.getTicker().hasDefaults();
    }
}
