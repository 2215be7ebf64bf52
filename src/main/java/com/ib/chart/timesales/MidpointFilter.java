/*
 * Visits records and, while the shared record flag is clear, accepts only those whose active state
 * matches the flag given at construction, grouping them by whole second of their base timestamp.
 * Within a second it remembers the latest bid and ask it has seen and the record that carried
 * them. When a record from a new second arrives, or reset is called, the midpoint of those prices
 * is written as that record's upper bound. Subclasses are told through onRecord when the bound
 * changed.
 */
package com.ib.chart.timesales;

import jtable.basic.ColumnTableModel;

class MidpointFilter
  implements RecordVisitor
{
  private boolean matchFlag;
  /**
   * Double.MAX_VALUE marks a price not yet seen, and flush needs both prices. flush never clears
   * them, so a price carries into later seconds until a newer one replaces it.
   */
  private double bidPrice = Double.MAX_VALUE;
  private double askPrice = Double.MAX_VALUE;
  private long bucketTime;
  private TimeSalesRecord2 lastRecord;
  
  MidpointFilter(boolean activeFlag)
  {
    matchFlag = activeFlag;
  }
  
  public boolean accept(ColumnTableModel model, TimeSalesRecord2 record, Object data)
  {
    boolean sentinelFlag = TimeSalesRecord2.sentinelFlag;
    boolean active = record.isActive();
    if (!sentinelFlag) {
      if (active != matchFlag) return false;
      // records are grouped per second
      long time = record.getBaseTimestamp() / 1000L;
      // The first record of a new second closes out the previous bucket before its own prices are
      // taken. For example, base timestamps 5999 and 6000 fall in buckets 5 and 6.
      if (time != bucketTime) flush(time);
      double bid = record.getMaxBid();
      if (bid != Double.MAX_VALUE) {
        bidPrice = bid;
        lastRecord = record;
      }
      double ask = record.getMaxAsk();
      if (ask != Double.MAX_VALUE) {
        askPrice = ask;
        lastRecord = record;
      }
      return true;
    }
    return active;
  }
  

  private void flush(long time)
  {
    boolean sentinelFlag = TimeSalesRecord2.sentinelFlag;
    if (!sentinelFlag) {
      if ((bidPrice != Double.MAX_VALUE) && (askPrice != Double.MAX_VALUE) && (lastRecord != null))
      {
        double midPrice = (bidPrice + askPrice) / 2.0D;
        double oldUpperBound = lastRecord.getUpperBound();
        
        lastRecord.setUpperBound(midPrice);
        // For example, bid 10.0 and ask 10.5 give 10.25. If the record's bound was already 10.25,
        // the value is written again and onRecord is not called.
        if (midPrice != oldUpperBound) {
          onRecord(lastRecord);
        }
      }
      bucketTime = time;
    }
    lastRecord = null;
  }
  
  protected void onRecord(TimeSalesRecord2 record) {}
  
  /**
   * The new bucket is 0, so the next accepted record starts a fresh bucket unless its second is
   * also 0. Its prices will then be paired with the last record seen since this reset.
   */
  public void reset() {
    flush(0L);
  }
}
