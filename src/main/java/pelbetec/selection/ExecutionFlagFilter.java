/*
 * Accepts ticker-only selections, not orders, while the market is open and the type tradable.
 */
package pelbetec.selection;

class ExecutionFlagFilter implements SelectionPredicate{
    public boolean matches(Selection selection) {
        return selection.isTicker() && selection.getTicker().getMarket().isOpen() && selection.getTicker().getType().isTradable();
    }
}
