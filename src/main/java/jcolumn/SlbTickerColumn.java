package jcolumn;

import generictick.GenericTick;

/**
 * The ticks that the stock loan columns ask the market data for.
 */
public class SlbTickerColumn {
    /** The stock loan tick; its id follows the generic ticks of the trading part. */
    public static final GenericTick SLB = new GenericTick(3, "SLB");
    public static final GenericTick[] SLB_TICKS = new GenericTick[] {SLB};

    private SlbTickerColumn() {
    }
}
