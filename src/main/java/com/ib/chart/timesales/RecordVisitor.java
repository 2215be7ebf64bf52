/*
 * Declares a per-record callback that receives the table model, the record and extra data, and
 * returns a boolean.
 */
package com.ib.chart.timesales;

import jtable.basic.ColumnTableModel;

abstract interface RecordVisitor
{
  public abstract boolean accept(ColumnTableModel model, TimeSalesRecord2 record, Object data);
}
