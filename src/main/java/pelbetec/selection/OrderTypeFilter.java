/*
 * Accepts STOCK ticker-only selections that are not included; this is isTicker combined with
 * isOrderSelection.
 */
package pelbetec.selection;

import jfix.OrderType;

class OrderTypeFilter implements SelectionPredicate{
    public boolean matches(Selection selection) {
        return selection.isTicker() && selection.getTicker().getType() == OrderType.STOCK && !selection.isIncluded();
    }
}
