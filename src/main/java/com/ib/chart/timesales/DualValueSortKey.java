package com.ib.chart.timesales;

/**
 * A sort key on a record value that has a second, alternate value (a high and a low).
 */
public abstract class DualValueSortKey {
  public DualValueSortKey(Object arg0) {
  }

  protected abstract double valueOf(TimeSalesRecord2 rec);

  protected abstract double altValueOf(TimeSalesRecord2 rec);
}
