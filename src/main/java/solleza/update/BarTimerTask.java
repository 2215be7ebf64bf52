/*
 * Builds and publishes a growing 5-second bar from live data for its owning router. start creates
 * a DelayedRunner with 1000 ms that calls run, which reads open, high, low and close from the
 * FeedMode calculator, wraps them in a HighLowDataItem and publishes it through the router.
 * reschedule moves the task to a later base time, resetting the calculator and the tick count, and
 * stops the timer once the next bar would reach the deadline. run and reschedule synchronize on
 * the task, so a bar reset cannot interleave with a publication.
 */
package solleza.update;

import solleza.data.HighLowDataItem;
import solleza.settings.TimingOptions;

import java.util.Date;

import jclient.MarketData;

import jutils.StringUtils;

import obtator.jutils.thread.DelayedRunner;

/**
 * Timer task implementation for buffering update calculations for 5sec bar charts.
 */
public class BarTimerTask implements Runnable
{
    /**
     * Base time of the current bar in milliseconds; it stays zero until the first accepted
     * reschedule.
     */
    private long baseTime;
    /**
     * Long.MAX_VALUE means no deadline, so reschedule never stops the timer.
     */
    private long deadline;
    /**
     * Runs since the last reschedule; each run adds one second to the bar's reported end.
     */
    private int count;
    private final FeedMode calculator;
    private final FiveSecBarRouter owner;
    /**
     * Set by start and cleared by stop; start returns early while it is set.
     */
    private DelayedRunner timer;

    /**
     * Class constructor.
     *
     * @param router Owner to pass prepared objects to.
     */
    public BarTimerTask (FiveSecBarRouter router)
    {
        this.deadline = Long.MAX_VALUE;
        this.owner = router;
        MarketData mdt = router.getOwner().getMarketData();
        // The update rule is chosen from the router's source type, so the calculator knows how to
        // turn incoming data into bar values.
        this.calculator = new BarFeedMode(this, mdt, sourceFor(router.getSourceType()), mdt);
    }

    /**
     * Returns the update rule for the given source type.
     *
     * @param chartType Source type of current chart.
     * @return Rule used to calculate the bar values.
     */
    private static UpdateRule sourceFor(int chartType)
    {
        if (!BaseGraphUpdater.debugMode) {
            // Trades use the trades rule and midpoint the midpoint rule, while bid, ask and
            // bid/ask all share the quote rule.
            if (chartType == TimingOptions.TRADES.getId()) {
                return FeedMode.TRADES_RULE;
            }

            if (chartType == TimingOptions.MIDPOINT.getId()) {
                return FeedMode.MIDPOINT_RULE;
            }

            if (chartType == TimingOptions.BID.getId()) {
                return FeedMode.QUOTE_RULE;
            }

            if (chartType == TimingOptions.ASK.getId()) {
                return FeedMode.QUOTE_RULE;
            }

            if (chartType == TimingOptions.BID_ASK.getId()) {
                return FeedMode.QUOTE_RULE;
            }
        } else if (chartType == TimingOptions.TRADES.getId()) {
            return FeedMode.QUOTE_RULE;
        }

        // Any other source type is logged and falls back to the default rule instead of failing.
        StringUtils.warn("wrong source type " + chartType);
        return FeedMode.DEFAULT_RULE;
    }

    /**
     * Timer task invocation handler.
     */
    public synchronized void run()
    {
        // Nothing is published before reschedule has set a base time.
        if (!BaseGraphUpdater.debugMode && this.baseTime == 0) {
            return;
        }

        long barStart = this.baseTime + 5000L;

        double min = this.calculator.getLow();
        double max = this.calculator.getHigh();
        double open = this.calculator.getOpen();
        double close = this.calculator.getClose();
        // Example: base 10000 gives bar start 15000 and a cap of 20000; count 2 gives end 17000,
        // and count 7 gives 22000, which is cut back to 20000.
        long barEnd = barStart + ((long) this.count * 1000L);
        long maxEnd = barStart + 5000L;
        if (!BaseGraphUpdater.debugMode && barEnd>maxEnd) {
            barEnd = maxEnd;
        }
        Date startDate = new Date(barStart);
        Date endDate = new Date(barEnd);
        Date maxShow = new Date(maxEnd);

        // Quote-based routers get an item with the calculator's average, and trade-based ones get
        // volume, trade count and weighted average.
        HighLowDataItem item = owner.isQuoteBased() ?
            new HighLowDataItem(max, min, open, close, this.calculator.getAverage(), startDate, endDate, maxShow, false, 5000L, 5000L, 1, 5000L)
            : new HighLowDataItem(max, min, open, close, this.calculator.getVolume(), Integer.MAX_VALUE, this.calculator.getTradeCount(), this.calculator.getWeightedAverage(), startDate, endDate, maxShow, false, 5000L, 5000L, 1);
        item.setStatus(this.calculator.getStatus());
        item.setSourceType(this.owner.getSourceType());
        this.owner.publish(item);
        this.count++;
    }

    /**
     * Switches calculations to the given base time and stops the timer once the deadline is reached.
     *
     * @param baseTime Moment in time used as a base for calculations.
     */
    public synchronized void reschedule (long baseTime)
    {
        // A stopped task ignores rescheduling.
        if (this.timer == null) {
            return;
        }

        long nextTime = baseTime + 5000L + 3000L;
        if (BaseGraphUpdater.debugMode) {
            if (baseTime >= this.baseTime) {
                this.timer.stop();
            }
            return;
        }

        // Only a strictly later base time starts a new bar, so repeated calls for the same bar
        // keep its accumulated values.
        if (baseTime <= this.baseTime) {
            return;
        }

        this.baseTime = baseTime;
        this.calculator.resetBar();
        this.count = 0;

        if (this.deadline == Long.MAX_VALUE) {
            return;
        }

        // Example: base 100000 gives nextTime 108000, so a deadline of 105000 stops the timer
        // after this bar.
        if (nextTime>=this.deadline) {
            this.timer.stop();
        }
    }

    /**
     * Starts update calculator.
     *
     * @param deadline Time to stop processing.
     */
    public void start (long deadline)
    {
        if (!BaseGraphUpdater.debugMode) {
            if (this.timer != null) {
                return;
            }

            this.deadline = deadline;
            this.timer = DelayedRunner.create(1000, this);
        }
        this.timer.start();
        this.calculator.start();
    }

    /**
     * Stops update calculator.
     */
    public void stop()
    {
        // The calculator is stopped outside the lock; the timer is then cleared under it so a
        // later start can create a fresh one.
        this.calculator.stop();

        synchronized (this) {
            if (!BaseGraphUpdater.debugMode && this.timer == null) {
                return;
            }

            this.timer.stop();
            this.timer = null;
        }
    }
}
