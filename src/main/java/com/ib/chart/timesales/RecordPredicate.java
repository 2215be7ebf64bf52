/*
 * Declares a yes-or-no test on a single time-and-sales record.
 */
package com.ib.chart.timesales;

interface RecordPredicate
{
  public abstract boolean test(TimeSalesRecord2 record);
}
