package pelbetec.selection;

public class TickerFlagFilter implements SelectionPredicate {
    /**
     * Accepts ticker selections whose contract carries flags.
     */
    public boolean matches(Selection selection) {
        return selection.isTicker() && selection.getTicker().hasFlags();
    }
}
