/*
 * Accepts STOCK ticker-only selections whose ticker db exists, is set according to
 * StringUtils.isSet and is negative: -5 passes, while 0 and 3 fail.
 */
package pelbetec.selection;

import jfix.OrderType;

import jutils.StringUtils;

class TickerDbOrderFilter implements SelectionPredicate{
    public boolean matches(Selection selection) {
        return selection.isTicker() && selection.getTicker().getType() == OrderType.STOCK && (selection.getTickerDb() != null && StringUtils.isSet(selection.getTickerDb().getValue())) && (selection.getTickerDb().getValue() < 0);
    }


}
