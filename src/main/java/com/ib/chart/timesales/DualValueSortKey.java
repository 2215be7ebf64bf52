package com.ib.chart.timesales;

public class DualValueSortKey {
  public DualValueSortKey(Object arg0) {
  }
}
