package solleza.update;

import java.util.Date;

import jclient.FeedEvent;
import jclient.MarketData;
import jclient.QuoteListener;

import jutils.DateCalendar;

/**
 * The bar a live feed builds from the contract's market data: each quote goes through the feed's
 * update rule, which keeps the open, high, low and close of the current bar and the sum of its
 * values weighted by how long each was in effect. resetBar starts a new bar.
 */
public class FeedMode implements QuoteListener {

    /** The priority the chart's updaters observe market data with (as VolumeCollector does). */
    private static final int PRIORITY = 6;

    private final MarketData marketData;
    private final UpdateRule rule;
    private double open = Double.MAX_VALUE;
    private double high = Double.MAX_VALUE;
    private double low = Double.MAX_VALUE;
    private double close = Double.MAX_VALUE;
    private double weightedSum;
    private double weightValue = Double.MAX_VALUE;
    /** The time the weight value took effect; null until a bar is started. */
    private Date lastUpdate;
    private boolean started;

    public FeedMode(MarketData marketData, UpdateRule rule) {
        this.marketData = marketData;
        this.rule = rule;
    }

    public MarketData getMarketData() {
        return marketData;
    }

    /** The quote the rule reads: the contract's market data. */
    public MarketData getQuote() {
        return marketData;
    }

    /** Starts a bar and follows the market data's quotes. */
    public synchronized void start() {
        resetBar();
        if (!started && marketData != null) {
            marketData.addObserver(this, PRIORITY);
            started = true;
        }
    }

    public synchronized void stop() {
        if (started) {
            marketData.removeObserver(this);
            started = false;
        }
    }

    /** A new bar starts now, from the quote the market data holds. */
    public synchronized void resetBar() {
        if (rule != null) {
            rule.prepare(this);
        }
        lastUpdate = new Date(DateCalendar.currentTime());
    }

    public synchronized void onFeedEvent(FeedEvent event) {
        if (rule != null) {
            rule.applyUpdate(this);
        }
    }

    public double getOpen() {
        return open;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public double getHigh() {
        return high;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public double getLow() {
        return low;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public double getClose() {
        return close;
    }

    public void setClose(double close) {
        this.close = close;
    }

    /** The values of the bar so far, each multiplied by the milliseconds it was in effect. */
    public double getWeightedSum() {
        return weightedSum;
    }

    public void setWeightedSum(double weightedSum) {
        this.weightedSum = weightedSum;
    }

    /** The value in effect since the last update, which the next update weights. */
    public double getWeightValue() {
        return weightValue;
    }

    public void setWeightValue(double weightValue) {
        this.weightValue = weightValue;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    static Date lastUpdateOf(FeedMode feed) {
        return feed.lastUpdate;
    }
}
