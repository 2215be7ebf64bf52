package com.ib.chart.timesales;

/**
 * One trade as the time and sales window receives it: its time, price and size, the quote at
 * the time of the trade, and where it was made. A flagged record marks a place in the rows
 * rather than a real trade.
 */
public class TimeSalesRecord {

    private final long time;
    private final double price;
    private final long size;
    private final int sequence;
    private final double midPrice;
    private final long volume;
    private final String exchange;
    private final boolean live;
    private double askPrice = Double.MAX_VALUE;
    private long askSize;
    private boolean flagged;

    /**
     * @param time time of the trade
     * @param price price of the trade
     * @param size size of the trade
     * @param sequence place of the trade among the trades of its time
     * @param midPrice midpoint of the quote at the time of the trade
     * @param volume volume of the day up to the trade
     * @param exchange where the trade was made
     * @param live true for a trade received in real time, false for one from the history
     */
    public TimeSalesRecord(long time, double price, long size, int sequence, double midPrice, long volume,
            String exchange, boolean live) {
        this.time = time;
        this.price = price;
        this.size = size;
        this.sequence = sequence;
        this.midPrice = midPrice;
        this.volume = volume;
        this.exchange = exchange;
        this.live = live;
    }

    public long getTime() {
        return time;
    }

    public double getPrice() {
        return price;
    }

    public double getLastPrice() {
        return price;
    }

    public long getLastSize() {
        return size;
    }

    public long getSequence() {
        return sequence;
    }

    public double getMidPrice() {
        return midPrice;
    }

    public long getVolume() {
        return volume;
    }

    public String getExchange() {
        return exchange;
    }

    public boolean isLive() {
        return live;
    }

    public double getAskPrice() {
        return askPrice;
    }

    public long getAskSize() {
        return askSize;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }
}
