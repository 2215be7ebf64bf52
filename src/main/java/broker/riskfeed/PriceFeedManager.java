package broker.riskfeed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.ib.jolt.ref.contract.ContractID;

/**
 * The prices the risk feed receives for its contracts: it keeps the last one of each contract and
 * hands each update to its price handlers while the feed is enabled.
 */
public class PriceFeedManager {
    private final Map prices = new HashMap();
    private final List handlers = new ArrayList();
    private volatile boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    static void setEnabled(PriceFeedManager manager, boolean enabled) {
        manager.enabled = enabled;
    }

    /** Hands every price known to the handlers again, when the feed is enabled. */
    static void refresh(PriceFeedManager manager) {
        if (!manager.enabled) {
            return;
        }
        Map copy;
        synchronized (manager) {
            copy = new HashMap(manager.prices);
        }
        for (Iterator i = copy.entrySet().iterator(); i.hasNext();) {
            Map.Entry e = (Map.Entry) i.next();
            manager.notifyHandlers((ContractID) e.getKey(), (Double) e.getValue());
        }
    }

    void updatePrice(ContractID conid, double value) {
        Double price = Double.valueOf(value);
        synchronized (this) {
            prices.put(conid, price);
        }
        if (enabled) {
            notifyHandlers(conid, price);
        }
    }

    /** The last price of a contract, NaN when none came. */
    public synchronized double getMidPoint(ContractID conid) {
        Double price = (Double) prices.get(conid);
        return price == null ? Double.NaN : price.doubleValue();
    }

    synchronized void addHandler(HoverHandler handler) {
        handlers.add(handler);
    }

    private void notifyHandlers(ContractID conid, Double price) {
        Object[] copy;
        synchronized (this) {
            copy = handlers.toArray();
        }
        for (int i = 0; i < copy.length; i++) {
            ((HoverHandler) copy[i]).onPriceUpdate(conid, price);
        }
    }
}
