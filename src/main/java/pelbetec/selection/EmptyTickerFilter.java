/*
 * Accepts selections without an order whose ticker Contract2.isEmpty reports as empty.
 */
package pelbetec.selection;

import jclient.Contract2;

public class EmptyTickerFilter implements SelectionPredicate {
    public boolean matches(Selection selection) {
        return !selection.hasOrder() && Contract2.isEmpty(selection.getTicker());
    }
}
