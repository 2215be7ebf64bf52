package com.ib.chart.timesales;

import jtable.basic.ColumnList;

public class TimeSalesBaseModel {
  public TimeSalesBaseModel(ColumnList columns) {
  }
}
