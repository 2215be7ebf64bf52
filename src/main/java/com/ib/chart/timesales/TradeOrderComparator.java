package com.ib.chart.timesales;

/**
 * The order time and sales rows are shown in: the oldest first, or the latest first.
 */
public enum TradeOrderComparator {
    ASCENDING,
    DESCENDING
}
