/*
 * Basket filter that decides whether a row is shown from two facts: whether the row is hidden and
 * whether its contract data is marked specific.
 */
package com.ib.chart.settings.gui;

import jbasket.BasketFilter;
import jbasket.BasketModel;
import jbasket.BasketRow;

import belvalio.chart.ChartContractData;

public class TemplateRowFilter extends BasketFilter {
    public TemplateRowFilter(BasketModel model) {
        super(model);
    }

    // keeps rows that are not hidden and are template contracts
    @Override
    protected boolean accept(BasketRow row) {
        // When Easing.flag is zero, a hidden row is rejected first, and a visible row is rejected
        // when specific and accepted otherwise: visible and not specific gives true, visible and
        // specific gives false, hidden gives false.
        boolean flagSet = Easing.flag != 0;
        ChartContractData data = TemplateContractColumn.getContractData(row);
        boolean result = row.isHidden();
        if (!flagSet) {
            if (!result) {
                result = data.isSpecific();
            }

            if (result) {
                result = false;
                return result;
            }
        }

        boolean excluded = result;
        if (!flagSet) {
            if (!excluded) {
                result = true;
                return result;
            }

            result = false;
        }

        return result;
    }
}
