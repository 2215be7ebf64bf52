/*
 * Accepts STOCK ticker-only selections whose ticker db exists, is set according to
 * StringUtils.isSet and is non-zero; a null db is rejected before its value is read.
 */
package pelbetec.selection;

import jfix.OrderType;

import jutils.StringUtils;

class TickerDbNonEmptyFilter implements SelectionPredicate{
    public boolean matches(Selection selection) {
        return selection.isTicker() && selection.getTicker().getType() == OrderType.STOCK && (selection.getTickerDb() != null && StringUtils.isSet(selection.getTickerDb().getValue())) && selection.getTickerDb().getValue() != 0;
    }
}
