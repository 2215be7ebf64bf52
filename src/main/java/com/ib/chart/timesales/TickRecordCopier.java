package com.ib.chart.timesales;

import jtable.basic.ColumnTableModel;

import solleza.xml.PriceTick;

/**
 * Writes one side of a tick (the last trade, the bid or the ask) into a row record; a row takes
 * each side once, so a row that already holds that side does not match.
 */
class TickRecordCopier
  implements TradeQueryType
{
  static final int LAST = 0;
  static final int BID = 1;
  static final int ASK = 2;

  private final int side;

  TickRecordCopier(int side)
  {
    this.side = side;
  }

  public boolean test(TimeSalesRecord2 record)
  {
    switch (side) {
      case BID:
        return !record.hasMaxBid();
      case ASK:
        return !record.hasMaxAsk();
      default:
        return !record.hasBidPrice();
    }
  }

  /**
   * The same fields that TradeRecordCopier fills from a fill: bid price and size, ask price and
   * size, trade price and size.
   */
  public boolean accept(ColumnTableModel ctm, TimeSalesRecord2 record, Object o)
  {
    PriceTick tick = (PriceTick)o;
    switch (side) {
      case BID:
        record.setMaxBid(tick.getPrice());
        record.setFirstTime(tick.getVolume());
        break;
      case ASK:
        record.setMaxAsk(tick.getPrice());
        record.setFirstSize(tick.getVolume());
        break;
      default:
        record.setBidPrice(tick.getPrice());
        record.setBidSize(tick.getVolume());
        break;
    }
    return true;
  }
}
