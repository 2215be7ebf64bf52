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
    /** The time the current bar started. */
    private Date barStart;
    /** The market data's volume the bar's trades are counted from. */
    private double dayVolume;
    private long volume;
    private int tradeCount;
    /** The sum of each trade's price times its size. */
    private double tradeValue;

    /** Trades: the last trade price's range, with the volume, trade count and weighted average. */
    public static final UpdateRule TRADES_RULE = new TradeRuleUpdate();
    /** A source of no known type is read as trades. */
    public static final UpdateRule DEFAULT_RULE = new TradeRuleUpdate();
    /** The bars of a high/low chart: the last trade price's range. */
    public static final UpdateRule HIGH_LOW = new TradeRuleUpdate();
    /** 5-second bars come from the bar routers; the feed only tracks the last trade price. */
    public static final UpdateRule FIVE_SECOND = new TradeRuleUpdate();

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
        barStart = lastUpdate;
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

    /** Counts the bar's trades from the given market data volume on. */
    void startTrades(double dayVolume) {
        this.dayVolume = dayVolume;
        this.volume = 0;
        this.tradeCount = 0;
        this.tradeValue = 0;
    }

    /** A rise of the market data's volume to the given one is a trade at the price. */
    void addTrade(double price, double newDayVolume) {
        double size = newDayVolume - dayVolume;
        if (size <= 0) {
            return;
        }
        dayVolume = newDayVolume;
        volume += (long) size;
        tradeCount++;
        tradeValue += price * size;
    }

    /**
     * The bar's value weighted by how long each was in effect, up to now; the value in effect
     * while no time has passed since the bar started.
     */
    public synchronized double getAverage() {
        if (barStart == null || lastUpdate == null) {
            return weightValue;
        }
        long now = DateCalendar.currentTime();
        long total = now - barStart.getTime();
        if (total <= 0) {
            return weightValue;
        }
        return (weightedSum + (now - lastUpdate.getTime()) * weightValue) / total;
    }

    public synchronized long getVolume() {
        return volume;
    }

    public synchronized int getTradeCount() {
        return tradeCount;
    }

    /** The bar's volume-weighted price; Double.MAX_VALUE while it has no trade. */
    public synchronized double getWeightedAverage() {
        return volume > 0 ? tradeValue / volume : Double.MAX_VALUE;
    }

    /** 1 once the rule has taken in a quote for the current bar, else 0. */
    public int getStatus() {
        return rule != null && rule.isActive() ? 1 : 0;
    }

    /** Midpoint sources: the bid/ask midpoint's range, with its time-weighted average. */
    public static final UpdateRule MIDPOINT_RULE = new RangeRuleUpdate();
    /** Bid, ask and bid/ask sources share one rule: the bid/ask midpoint's range and average. */
    public static final UpdateRule QUOTE_RULE = new RangeRuleUpdate();
}
