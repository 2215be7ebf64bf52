/*
 * A record visitor that can also return its first and last records.
 */
package com.ib.chart.timesales;

abstract interface TimeSalesModel
  extends RecordVisitor
{
  public abstract TimeSalesRecord2 getFirst();
  
  public abstract TimeSalesRecord2 getLast();
}
