/*
 * Accepts selections whose ticker db entry SlbEntry.isEmpty does not report empty.
 */
package pelbetec.selection;

public class NonEmptyTickerDbFilter implements SelectionPredicate {
    public boolean matches(Selection selection) {
        return !feature.slb.SlbEntry.isEmpty(selection.getTickerDb());
    }
}
