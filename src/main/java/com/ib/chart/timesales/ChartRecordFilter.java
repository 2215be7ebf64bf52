/*
 * Extends the per-second midpoint grouping so that each record whose upper bound changed is pushed
 * to a table model with the model's current mode, unless the model reports that it is updating.
 */
package com.ib.chart.timesales;

class ChartRecordFilter
  extends MidpointFilter
{
  final TimeSalesTableModel tableModel;
  
  ChartRecordFilter(TimeSalesTableModel model, boolean activeFlag)
  {
    super(activeFlag);
    tableModel = model;
  }
  
  @Override
  protected void onRecord(TimeSalesRecord2 record)
  {
    if ((!TimeSalesRecord2.sentinelFlag) && (TimeSalesTableModel.isUpdating(tableModel))) return; tableModel.updateRecord(record, TimeSalesTableModel.getMode(tableModel));
  }
}
