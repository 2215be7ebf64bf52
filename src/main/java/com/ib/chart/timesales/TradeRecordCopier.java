package com.ib.chart.timesales;

import jtable.basic.ColumnTableModel;
import obtator.jutils.AppFlags;

class TradeRecordCopier
  implements TradeQueryType
{
  public boolean test(TimeSalesRecord2 record)
  {
    // When the static flag is clear, matches records without a bid price.
    boolean bool = TimeSalesRecord2.sentinelFlag;
    boolean bool1 = record.hasBidPrice();
    return bool ? bool1 : !bool1;
  }
  
  /**
   * Copies the fields of a TimeSalesRecord into the row record; the data argument must be a
   * TimeSalesRecord or the cast throws.
   */
  public boolean accept(ColumnTableModel ctm, TimeSalesRecord2 record, Object o)
  {
    boolean bool = TimeSalesRecord2.sentinelFlag;
    TimeSalesRecord xpair = (TimeSalesRecord)o;
    
    record.setMaxBid(xpair.getLastPrice());
    record.setFirstTime(xpair.getLastSize());
    record.setMaxAsk(xpair.getAskPrice());
    record.setFirstSize(xpair.getAskSize());
    
    double d = xpair.getPrice();
    record.setBidPrice(d);
    
    long sequence = xpair.getSequence();
    long l = sequence;
    // With the flag clear, a sequence of -1 is stored as 0.
    if (!bool) l = l == -1L ? 0L : sequence;
    record.setBidSize(l);
    
    if (!bool) {
      // A real price with sequence zero marks the record as a trade; the stored trade price then
      // becomes the mid price instead.
      if ((d != Double.MAX_VALUE) && (sequence == 0L)) record.setTradeFlag(true);
      d = xpair.getMidPrice();
    }
    record.setTradePrice(d);
    
    // Overwrites the bid size set above, so the volume is what remains.
    record.setBidSize(xpair.getVolume());
    record.setSymbol(xpair.getExchange());
    record.setEnabled(xpair.isLive());
    record.setActive(false);
    record.setMarked(xpair.isFlagged());
    
    // Flips the shared static flag for every class that reads it.
    if (AppFlags.toggleFlag) TimeSalesRecord2.sentinelFlag = !bool;
    return true;
  }
}
