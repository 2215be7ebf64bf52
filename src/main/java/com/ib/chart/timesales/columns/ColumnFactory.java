/*
 * Builds the column object for a configured time-and-sales column description. Descriptions are
 * matched by reference against the TimeSalesColumns constants, so only those exact instances are
 * recognized. Each call returns a new column, and DATE and TIME share DateTimeColumn through its
 * two factory methods.
 */
package com.ib.chart.timesales.columns;

import chart.settings.ColumnDescription;
import chart.settings.IConfigurableColumn;
import chart.settings.TimeSalesColumns;

public class ColumnFactory {

    /**
     * Used only through the static method; no instances are made.
     */
    private ColumnFactory() {
    }

    public static IConfigurableColumn create(ColumnDescription description) {
        if (description == TimeSalesColumns.DATE) {
            return DateTimeColumn.createDateColumn();
        } else if (description == TimeSalesColumns.TIME) {
            return DateTimeColumn.createTimeColumn();
        } else if (description == TimeSalesColumns.BID_SIZE) {
            return new BidSizeColumn();
        } else if (description == TimeSalesColumns.BID_PRICE) {
            return new BidPriceColumn();
        } else if (description == TimeSalesColumns.ASK_PRICE) {
            return new AskPriceColumn();
        } else if (description == TimeSalesColumns.ASK_SIZE) {
            return new AskSizeColumn();
        } else if (description == TimeSalesColumns.LAST_PRICE) {
            return new LastPriceColumn();
        } else if (description == TimeSalesColumns.LAST_SIZE) {
            return new LastSizeColumn();
        } else if (description == TimeSalesColumns.VOLUME) {
            return new VolumeColumn();
        } else if (description == TimeSalesColumns.VWAP) {
            return new VwapColumn();
        } else if (description == TimeSalesColumns.MIDPOINT) {
            return new MidpointColumn();
        }
        // Any description not listed, null included, yields null, which ColumnSet stores as it is
        // in its array.
        return null;
    }
}
