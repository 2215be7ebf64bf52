package com.ib.chart.timesales;

import jclient.RowList;
import jtable.basic.ColumnList;
import jtable.basic.ColumnTableModel;
import jtable.basic.IndexedList;

/**
 * Table model of time and sales records, kept in a row list.
 */
public class TimeSalesBaseModel extends ColumnTableModel {
  public TimeSalesBaseModel(ColumnList columns) {
    super(columns);
  }

  @Override
  protected IndexedList createRows() {
    return new RowList();
  }

  @Override
  public RowList getRows() {
    return (RowList) super.getRows();
  }

  /** Empties the table. */
  public void reset() {
    resetRows();
  }
}
