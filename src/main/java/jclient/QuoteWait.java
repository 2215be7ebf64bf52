package jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import jutils.StringUtils;

/**
 * Waits for a contract's quotes: a task runs once the contract's market data holds a price of the
 * type asked for, or, failing that, when the time allowed has passed.
 */
public class QuoteWait {
    private final Contract2 contract;

    public QuoteWait(Contract2 contract) {
        this.contract = contract;
    }

    /** Whether the contract's market data holds a price of the type; a type that needs no quote always has one. */
    public boolean hasData(PriceType type) {
        MarketData md = contract.getMarketData();
        if (type == PriceType.ASK)
            return md != null && StringUtils.isValid(md.getAsk());
        if (type == PriceType.BID)
            return md != null && StringUtils.isValid(md.getBid());
        if (type == PriceType.LAST)
            return md != null && StringUtils.isValid(md.getLast());
        if (type == PriceType.CLOSE)
            return md != null && StringUtils.isValid(md.getClose());
        if (type == PriceType.LAST_OR_CLOSE)
            return md != null && (StringUtils.isValid(md.getLast()) || StringUtils.isValid(md.getClose()));
        return true;
    }

    /** Runs the task once, on the event thread, when the price is there or after timeoutMs at the latest. */
    public void waitForData(PriceType type, int timeoutMs, Runnable task) {
        if (hasData(type)) {
            SwingUtilities.invokeLater(task);
            return;
        }
        new Wait(type, timeoutMs, task);
    }

    /** The same wait (the name the order tools use). */
    public void schedule(PriceType type, int timeoutMs, Runnable task) {
        waitForData(type, timeoutMs, task);
    }

    /** One wait: listens to the contract's feed until the price comes or the timer ends it. */
    private class Wait implements QuoteListener, ActionListener {
        private final PriceType type;
        private final Runnable task;
        private final Timer timer;
        private boolean done;

        Wait(PriceType type, int timeoutMs, Runnable task) {
            this.type = type;
            this.task = task;
            timer = new Timer(timeoutMs, this);
            timer.setRepeats(false);
            contract.addListener(this);
            timer.start();
        }

        public void onFeedEvent(FeedEvent event) {
            if (hasData(type))
                finish();
        }

        public void actionPerformed(ActionEvent e) {
            finish();
        }

        private void finish() {
            synchronized (this) {
                if (done)
                    return;
                done = true;
            }
            contract.removeListener(this);
            timer.stop();
            SwingUtilities.invokeLater(task);
        }
    }

    /** The quote of the contract that the view shows (its market data record's), as the cells read it. */
    public Quote get(TopView view) {
        return new Quote(contract.getMarketData().getQuote(view));
    }

    /** Colors a change-since-open cell of the view's quote: a fall since the open red, a rise in the scheme's foreground. */
    public void prepareComponent(java.awt.Component cell, TopView view) {
        MarketData quote = contract.getMarketData().getQuote(view);
        jutils.Colors.applyValueStyle(cell, PriceChange.between(quote.getOpenPrice(), quote.getLastPrice()).getValue(), cell.getForeground());
    }

    /** One view's quote: the close as the contract's price rule writes it (the cell's text) and as a number. */
    public class Quote {
        private final MarketData md;

        Quote(MarketData md) {
            this.md = md;
        }

        /** The close as text; null until it came. */
        public String getClosePrice() {
            return md.formatClose(contract.priceFormat());
        }

        /** The close as a number; Double.MAX_VALUE until it came. */
        public double getCloseAsDouble() {
            return md.getClosePrice();
        }

        /** The change since the open as text in the mode; null while either price is missing. */
        public String getChange(jclient.record.ChangeMode mode) {
            return PriceChange.between(md.getOpenPrice(), md.getLastPrice()).format(mode);
        }

        /** The quote's price: the last, else the bid/ask midpoint; Double.MAX_VALUE while neither came. */
        public double getPrice() {
            return md.getPriceValue();
        }
    }
}
