package com.ib.chart.timesales;

import java.util.ArrayList;
import java.util.List;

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

  /** The sort keys of the shown columns, in column order, and a size threshold key last. */
  private final List sortKeys = new ArrayList();

  public void clearSortKeys() {
    sortKeys.clear();
  }

  public void addSortKey(Object key) {
    sortKeys.add(key);
  }
}
