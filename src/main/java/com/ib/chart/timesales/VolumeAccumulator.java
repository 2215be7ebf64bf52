/*
 * Walks active records and adds the bid size of each one with a bid price and positive size,
 * scaled by a factor, to a running total. Each new total is stored on the record.
 */
package com.ib.chart.timesales;

import jtable.basic.ColumnTableModel;

class VolumeAccumulator
  implements RecordVisitor
{
  private int total = 0;
  private int factor = 0;
  
  public void setTotal(int total)
  {
    this.total = total;
  }
  
  public void setFactor(int factor)
  {
    this.factor = factor;
  }
  
  public boolean accept(ColumnTableModel model, TimeSalesRecord2 record, Object data)
  {
    boolean sentinelFlag = TimeSalesRecord2.sentinelFlag;
    boolean active = record.isActive();
    if (!sentinelFlag) {
      if (!active) return false;
      if (record.hasBidPrice() && record.getBidSize() > 0L) {
        // For example, a total of 100, a factor of 2 and a bid size of 30 give 160. The sum is
        // cast to int, so it wraps past Integer.MAX_VALUE. With the default factor of 0 the total
        // never changes.
        total = (int)(total + factor * record.getBidSize());
        record.setCount(total);
      }
      return true;
    }
    return active;
  }
}
