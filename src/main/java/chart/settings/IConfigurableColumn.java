package chart.settings;

import jclient.Instrument2;
import jmarketrules.MarketRule;

import java.util.TimeZone;

/**
 * A table column that a column filter shows or hides by its description.
 */
public interface IConfigurableColumn {

    ColumnDescription getDescription();

    /**
     * Shows the column's times in the zone; columns without times ignore it.
     */
    default void setTimeZone(TimeZone timeZone) {
    }

    /**
     * Formats the column's values for the contract and its price rule; columns without prices
     * ignore it.
     */
    default void setMarketData(Instrument2 contract, MarketRule rule) {
    }
}
