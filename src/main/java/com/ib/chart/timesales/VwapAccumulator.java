/*
 * Keeps a size-weighted running average of bid prices over active records and writes the average
 * so far to each record's trade price.
 */
package com.ib.chart.timesales;

import jtable.basic.ColumnTableModel;
import jutils.StringUtils;

class VwapAccumulator
  implements RecordVisitor
{
  private long cumulativeSize = Long.MAX_VALUE;
  /**
   * These start at MAX_VALUE. Whenever StringUtils.isValid rejects the current average, the next
   * qualifying record seeds both fields.
   */
  private double averagePrice = Double.MAX_VALUE;
  private int multiplier = 0;
  
  public void setCumulativeSize(long cumulativeSize) {
    this.cumulativeSize = cumulativeSize;
  }
  
  public void setAveragePrice(double averagePrice)
  {
    this.averagePrice = averagePrice;
  }
  
  public void setMultiplier(int multiplier) {
    this.multiplier = multiplier;
  }
  
  public boolean accept(ColumnTableModel model, TimeSalesRecord2 record, Object data)
  {
    boolean sentinelFlag = TimeSalesRecord2.sentinelFlag;
    boolean active = record.isActive();
    if (!sentinelFlag) {
      if (!active) return false;
      if (record.hasBidPrice() && record.getBidSize() > 0L) {
        // The size is the bid size times the multiplier. The multiplier defaults to 0, which gives
        // a weight of 0.
        long size = multiplier * record.getBidSize();
        if (StringUtils.isValid(averagePrice)) {
          // For example, an average of 10.0 over size 100, plus size 50 at 13.0, gives (1000 +
          // 650) / 150 = 11.0.
          averagePrice = cumulativeSize * averagePrice + size * record.getBidPrice();
          cumulativeSize += size;
          averagePrice /= (double)cumulativeSize;
        } else {
          averagePrice = record.getBidPrice();
          cumulativeSize = size;
        }
        record.setTradePrice(averagePrice);
      }
      return true;
    }
    return active;
  }
}
