/*
 * Renders the last-price column from the record's bid price, coloured by bid rise and fall against
 * half a price increment. It formats with a rule derived by withExtraDecimals with 2, then trims
 * trailing zeros unless the stored rule reports keepsTrailingZeros.
 */
package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.TimeSalesRecord2;

import java.awt.Component;

import jclient.Instrument2;

import chart.settings.ColumnDescription;
import chart.settings.TimeSalesColumns;

import jmarketrules.MarketRule;

import jtable.basic.ColumnTableModel;

public class LastPriceColumn extends MarketTickColumn {

    @Override
    protected void renderValue(ColumnTableModel tableModel, TimeSalesRecord2 record, Component component, boolean isSelected, boolean hasFocus) {
        double tickSize = getTickSize();
        applyColor(component, record.isBidRisen(tickSize), record.isBidFell(tickSize));
        setPriceText(component, record.getBidPrice());
    }

    // Drops a trailing zero, or two when the last two digits are both zero
    @Override
    protected String formatPrice(double price) {
        // Example: 1.2500 ends in two zeros and becomes 1.25, 1.2340 becomes 1.234, and 1.2345
        // stays as it is; only the last two characters are checked, so at most two zeros go.
        String text = super.formatPrice(price);
        // A rule must already be stored here; a null text from the superclass is returned
        // unchanged.
        if (text != null && !getMarketRule().keepsTrailingZeros()) {
            int last = text.length() - 1;
            if (text.charAt(last) == '0') {
                int end = text.charAt(last - 1) != '0' ? last : last - 1;
                text = text.substring(0, end);
            }
        }
        return text;
    }

    @Override
    public void setMarketData(Instrument2 contract, MarketRule mktRule) {
        // A null rule is ignored, so the contract and rule from any earlier call stay in place.
        if (mktRule != null) {
            super.setMarketData(contract, MarketRule.withExtraDecimals(mktRule, 2));
        }
    }

    public ColumnDescription getDescription() {
        return TimeSalesColumns.LAST_PRICE;
    }

}
