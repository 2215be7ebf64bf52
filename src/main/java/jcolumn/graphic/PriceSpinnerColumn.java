package jcolumn.graphic;

import jclient.MarketData;

import jcolumn.MenuEntry;
import jcolumn.TickerColumn;

import jmarketrules.MarketRule;

import jutils.StringUtils;

/**
 * Base of the graphic price columns of a ticker row.
 */
public abstract class PriceSpinnerColumn extends TickerColumn {
    public PriceSpinnerColumn(int id, int key, MenuEntry entry) {
        super(id, key, entry);
    }

    /**
     * The price the spinner shows: its text by the market rule (a plain number without a rule);
     * none while the price is not set.
     */
    protected Object computeSpinnerValue(double price, MarketRule marketRule) {
        if (!MarketData.isValid(price)) {
            return null;
        }
        return marketRule != null ? marketRule.format(price) : StringUtils.formatNumber(price);
    }
}
