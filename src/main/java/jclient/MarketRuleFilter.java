/*
 * Layout filter that accepts only rows that are spreadable, basket or execution rows, have a
 * snapshot that is not expired, are selectable and trade in the total row's currency.
 */
package jclient;

import jbasket.BasketRow;

import talrenex.ExecRow;

import jtable.layout.LayoutFilter;

class MarketRuleFilter implements LayoutFilter {
    final TotalRow totalRow;

    MarketRuleFilter(TotalRow totalRow) {
        this.totalRow = totalRow;
    }

    public boolean accept(RowContext row) {
        String currency = totalRow.getSymbol();
        // The symbol BASE stands for the portfolio's base currency and is swapped for it before
        // comparing; e.g. a BASE total with a USD base accepts only USD rows.
        if ("BASE".equals(currency)) {
            currency = RowContext.getApp().getPortfolio().getBaseCurrency();
        }
        if (!row.isSpreadable() && !(row instanceof BasketRow) && !(row instanceof ExecRow)) {
            return false;
        }
        if (row.getSnapshot() == null) {
            return false;
        }
        if (row.getSnapshot().isExpired()) {
            return false;
        }
        if (!row.isSelectable()) {
            return false;
        }
        if (!row.getSnapshot().getCurrency().equals(currency)) {
            return false;
        }
        return true;
    }
}
