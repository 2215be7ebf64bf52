/*
 * Accepts COMBO ticker-only selections whose position count in the ticker info is above zero.
 */
package pelbetec.selection;

import jfix.OrderType;

class PositionCountFilter implements SelectionPredicate{
    public boolean matches(Selection selection) {
        return selection.isTicker() && selection.getTicker().getType() == OrderType.COMBO && (selection.getTicker().getInfo().getPosition().getCount() > 0);
    } 
}
