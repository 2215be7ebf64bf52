/*
 * Turns one chain's options into two strike-sorted series for a JFreeChart XY plot and fills in
 * their volatilities as pricing results arrive. The constructor splits the options into calls and
 * puts and sorts each by strike. Then open registers with the pricing registry and requests every
 * option, onResults copies matching results into the items, and the chart reads them back through
 * getX, getY and the other per-item getters. The item lists and the subscription are guarded by
 * the dataset's lock, and change events are raised on the Swing event thread.
 */
package com.ib.nia.omed.model;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.contract.OptionContract;
import com.ib.nia.model.data.PricingResult;
import com.ib.nia.omed.util.ChainContext;
import com.ib.nia.service.PricingServiceListener;
import com.ib.nia.service.PricingServiceRegistry;
import com.ib.nia.service.PricingSubscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.jfree.data.xy.AbstractXYDataset;

/**
 * The implied volatilities of one option chain by strike: series 0 holds the calls, series 1 the
 * puts. While open it follows the pricing results of the chain's options.
 */
public class VolDataset extends AbstractXYDataset implements PricingServiceListener {
    private static final int CALLS = 0;
    private static final int PUTS = 1;

    /**
     * One option's latest state; NaN and -1 mean no result has arrived yet.
     */
    private static class Item {
        final OptionContract option;
        double volatility = Double.NaN;
        double underPrice = Double.NaN;
        long modified = -1;

        Item(OptionContract option) {
            this.option = option;
        }

        double strike() {
            // A null strike becomes NaN; Double.compare sorts NaN after every number, so such
            // options end each series.
            return option.getStrike() == null ? Double.NaN : option.getStrike().doubleValue();
        }
    }

    private final ChainContext chain;
    private final List[] items = new List[] {new ArrayList(), new ArrayList()};
    private PricingSubscription subscription;

    public VolDataset(ChainContext chain) {
        this.chain = chain;
        for (Iterator it = chain.getNode().getOptions().iterator(); it.hasNext();) {
            OptionContract option = (OptionContract) it.next();
            // Any right other than PUT counts as a call. For example, strikes 110 C, 90 P and 100
            // C give calls [100, 110] and puts [90].
            items[option.getRight() == OptionContract.Right.PUT ? PUTS : CALLS].add(new Item(option));
        }
        Comparator byStrike = new Comparator() {
            public int compare(Object a, Object b) {
                return Double.compare(((Item) a).strike(), ((Item) b).strike());
            }
        };
        Collections.sort(items[CALLS], byStrike);
        Collections.sort(items[PUTS], byStrike);
    }

    public ChainContext getContract() {
        return chain;
    }

    /** Starts following the results of the chain's options. */
    public synchronized void open() {
        // Opening twice registers once.
        if (subscription != null)
            return;
        subscription = (PricingSubscription) PricingServiceRegistry.getInstance().register(this);
        // Requests go out for calls first, then puts, each in strike order.
        for (int s = 0; s < items.length; s++)
            for (Iterator it = items[s].iterator(); it.hasNext();)
                subscription.request(((Item) it.next()).option.getContractID());
    }

    public synchronized void close() {
        if (subscription == null)
            return;
        // After close, open may register again and repeat every request.
        PricingServiceRegistry.getInstance().unregister(this);
        subscription = null;
    }

    public void onResults(Map results) {
        boolean changed = false;
        synchronized (this) {
            for (int s = 0; s < items.length; s++) {
                for (Iterator it = items[s].iterator(); it.hasNext();) {
                    Item item = (Item) it.next();
                    ContractID id = item.option.getContractID();
                    PricingResult r = (PricingResult) results.get(id);
                    // Ids in the map that no item holds are ignored, as are items with no result
                    // in this batch.
                    if (r == null)
                        continue;
                    // Results arriving after close still update the items but mark nothing.
                    if (subscription != null)
                        subscription.markReceived(id);
                    // A missing volatility overwrites any earlier value with NaN.
                    item.volatility = r.getVolatility() == null ? Double.NaN : r.getVolatility().getValue();
                    item.underPrice = r.getUnderPrice();
                    item.modified = r.getTimestamp();
                    changed = true;
                }
            }
        }
        // The event is queued after the lock is released and only when at least one item changed,
        // so chart listeners run on the event thread without this method holding the lock.
        if (changed) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    fireDatasetChanged();
                }
            });
        }
    }

    private synchronized Item item(int series, int item) {
        return (Item) items[series].get(item);
    }

    public int getSeriesCount() {
        return items.length;
    }

    public Comparable getSeriesKey(int series) {
        return chain.getNode().getTitle() + (series == PUTS ? " P" : " C");
    }

    public synchronized int getItemCount(int series) {
        return items[series].size();
    }

    public Number getX(int series, int item) {
        // Unlike getStrike, a missing strike comes back as NaN rather than null.
        return Double.valueOf(item(series, item).strike());
    }

    public Number getY(int series, int item) {
        return Double.valueOf(item(series, item).volatility);
    }

    public Number getStrike(int series, int item) {
        double strike = item(series, item).strike();
        return Double.isNaN(strike) ? null : Double.valueOf(strike);
    }

    /** The strike as a percentage of the underlying price; null while that price is unknown. */
    public Number getStrikePercent(int series, int item) {
        Item i = item(series, item);
        if (Double.isNaN(i.underPrice) || i.underPrice <= 0 || Double.isNaN(i.strike()))
            return null;
        // For example, strike 105 with the underlying at 100 gives 105.0; a zero or negative price
        // gives null.
        return Double.valueOf(i.strike() / i.underPrice * 100.0);
    }

    public long getModifiedTime(int series, int item) {
        return item(series, item).modified;
    }

    /** The confidence interval of the implied volatility; none is known. */
    public double getInterval(int series, int item) {
        return Double.NaN;
    }

    public boolean isPut(int series) {
        return series == PUTS;
    }

    public boolean isCall(int series) {
        return series == CALLS;
    }

    public String toString() {
        return chain.getNode().getTitle();
    }
}
