/*
 * Copies the fields of a TimeSalesRecord, passed as data, into a TimeSalesRecord2 and marks the
 * copy inactive. test accepts records by whether they lack a bid price, a result that flips when
 * the shared record flag is set.
 */
package com.ib.chart.timesales;

import jtable.basic.ColumnTableModel;
import obtator.jutils.AppFlags;

class TradeRecordCopier
  implements TradeQueryType
{
  public boolean test(TimeSalesRecord2 record)
  {
    boolean sentinelFlag = TimeSalesRecord2.sentinelFlag;
    boolean hasBidPrice = record.hasBidPrice();
    return sentinelFlag ? hasBidPrice : !hasBidPrice;
  }
  
  public boolean accept(ColumnTableModel model, TimeSalesRecord2 record, Object data)
  {
    boolean sentinelFlag = TimeSalesRecord2.sentinelFlag;
    TimeSalesRecord sale = (TimeSalesRecord)data;
    
    record.setMaxBid(sale.getLastPrice());
    record.setFirstTime(sale.getLastSize());
    record.setMaxAsk(sale.getAskPrice());
    record.setFirstSize(sale.getAskSize());
    
    double price = sale.getPrice();
    record.setBidPrice(price);
    
    long sequence = sale.getSequence();
    long storedSequence = sequence;
    if (!sentinelFlag) storedSequence = storedSequence == -1L ? 0L : sequence;
    record.setBidSize(storedSequence);
    
    if (!sentinelFlag) {
      // A record with a price and a sequence of exactly 0 is flagged as a trade. A raw sequence of
      // -1 does not set the flag.
      if ((price != Double.MAX_VALUE) && (sequence == 0L)) record.setTradeFlag(true);
      // The price copied as bid price is replaced here, so the trade price ends up holding the mid
      // price.
      price = sale.getMidPrice();
    }
    record.setTradePrice(price);
    
    record.setBidSize(sale.getVolume());
    record.setSymbol(sale.getExchange());
    record.setEnabled(sale.isLive());
    // Copies always start inactive, so active-only visitors such as the volume and VWAP
    // accumulators skip them until something marks them active.
    record.setActive(false);
    record.setMarked(sale.isFlagged());
    
    if (AppFlags.toggleFlag) TimeSalesRecord2.sentinelFlag = !sentinelFlag;
    return true;
  }
}
