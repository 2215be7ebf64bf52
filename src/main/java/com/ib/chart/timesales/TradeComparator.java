package com.ib.chart.timesales;

/**
 * Ranks time and sales records against each other.
 */
public interface TradeComparator {
    int compareSales(TimeSalesRecord2 first, TimeSalesRecord2 second);
}
