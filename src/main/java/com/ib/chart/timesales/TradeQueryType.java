package com.ib.chart.timesales;

/**
 * A kind of time and sales data: which row records it matches, and how it writes its data into a
 * row record (accept).
 */
public interface TradeQueryType extends RecordVisitor {

    /** Fills, copied from a TimeSalesRecord */
    TradeQueryType FILL = new TradeRecordCopier();

    boolean matches(TimeSalesRecord2 record);
}
