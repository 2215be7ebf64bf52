/*
 * Accepts any selection that has a ticker db entry, order or not.
 */
package pelbetec.selection;

public class TickerDbFilter implements SelectionPredicate {
    public boolean matches(Selection selection) {
        return selection.getTickerDb() != null;
    }
}
