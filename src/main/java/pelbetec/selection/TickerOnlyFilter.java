/*
 * Accepts any selection that is a ticker selection, ignoring everything else.
 */
package pelbetec.selection;

public class TickerOnlyFilter implements SelectionPredicate {
    public boolean matches(Selection selection) {
        return selection.isTicker();
    }
}
