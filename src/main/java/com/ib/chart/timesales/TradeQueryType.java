package com.ib.chart.timesales;

/**
 * A kind of time and sales data: which row records it goes to (test), and how it writes its data
 * into a row record (accept).
 */
public interface TradeQueryType extends RecordVisitor, RecordPredicate {

    /** Fills, copied from a TimeSalesRecord */
    TradeQueryType FILL = new TradeRecordCopier();

    /** Last trades, bids and asks, copied from a PriceTick */
    TradeQueryType LAST = new TickRecordCopier(TickRecordCopier.LAST);
    TradeQueryType BID = new TickRecordCopier(TickRecordCopier.BID);
    TradeQueryType ASK = new TickRecordCopier(TickRecordCopier.ASK);
}
