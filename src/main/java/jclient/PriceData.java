package jclient;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The prices of a contract as its market data brings them, and one-shot requests for one of them:
 * the callback runs once the price is there, or when the time is up (then the price reads as not
 * set, Double.MAX_VALUE).
 */
public class PriceData {
    private static final Timer TIMER = new Timer("PriceData", true);

    private final Contract2 contract;

    public PriceData(Contract2 contract) {
        this.contract = contract;
    }

    /** The contract's close price; Double.MAX_VALUE while none came. */
    public double getClosePrice() {
        return valid(market().getClosePrice());
    }

    /** The price of the type; LAST_OR_CLOSE is the last price, else the close. Double.MAX_VALUE while none came. */
    public double getPrice(PriceType type) {
        MarketData md = market();
        if (type == PriceType.LAST)
            return valid(md.getLastPrice());
        if (type == PriceType.CLOSE)
            return valid(md.getClosePrice());
        if (type == PriceType.BID)
            return valid(md.getBidPrice());
        if (type == PriceType.ASK)
            return valid(md.getAskPrice());
        if (type == PriceType.LAST_OR_CLOSE) {
            double last = valid(md.getLastPrice());
            return last != Double.MAX_VALUE ? last : valid(md.getClosePrice());
        }
        return Double.MAX_VALUE;
    }

    /**
     * Runs the callback once the price of the type is there: at once when it already is, else when
     * the market data brings it or after the timeout. The request is one-shot either way (the last
     * argument is kept for the callers' form).
     */
    public void request(PriceType type, int timeoutMs, Runnable callback, boolean once) {
        if (getPrice(type) != Double.MAX_VALUE) {
            callback.run();
            return;
        }
        new Waiter(type, callback).start(timeoutMs);
    }

    /** Where the prices come from: the contract, whose quote (getQuote()) holds them. */
    public Contract2 getPriceSource() {
        return contract;
    }

    /** Whether the contract has its market data record yet. */
    public boolean hasMarketData() {
        return contract.getMarketData() != null;
    }

    /** The contract's multiplier as a whole number of units (100 for a usual option). */
    public int getMultiplier() {
        return (int) Math.round(contract.multiplier());
    }

    private MarketData market() {
        MarketData md = contract.getMarketData();
        return md != null ? md : MarketData.PLACEHOLDER;
    }

    private static double valid(double price) {
        return MarketData.isValid(price) && price != 0 ? price : Double.MAX_VALUE;
    }

    /** Waits on the market data for the price, or for the time to be up. */
    private class Waiter extends TimerTask implements QuoteListener {
        private final PriceType type;
        private final Runnable callback;
        private boolean done;
        private MarketData md;

        Waiter(PriceType type, Runnable callback) {
            this.type = type;
            this.callback = callback;
        }

        void start(int timeoutMs) {
            md = market();
            TIMER.schedule(this, Math.max(1, timeoutMs));
            md.addObserver(this, 0);
        }

        public void onFeedEvent(FeedEvent event) {
            if (getPrice(type) != Double.MAX_VALUE)
                finish();
        }

        public void run() {
            finish();
        }

        private void finish() {
            synchronized (this) {
                if (done)
                    return;
                done = true;
            }
            cancel();
            md.removeObserver(this);
            callback.run();
        }
    }
}
