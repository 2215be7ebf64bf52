package var;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.ib.jolt.ref.contract.ContractID;

/**
 * The latest rate of each contract, with the listeners subscribed to a contract's rate; nothing in
 * the program feeds it rates.
 */
public class RateCache {
    private final Map rates = new HashMap();
    private final Map subscribers = new HashMap();

    public synchronized Double getRate(ContractID contract) {
        return (Double) rates.get(contract);
    }

    public synchronized void subscribe(ContractID contract, RateRefreshListener listener) {
        List list = (List) subscribers.get(contract);
        if (list == null) {
            list = new ArrayList();
            subscribers.put(contract, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    /**
     * Removes the listener from every contract it subscribed to.
     */
    public synchronized void unsubscribe(RateRefreshListener listener) {
        for (Iterator it = subscribers.values().iterator(); it.hasNext();) {
            List list = (List) it.next();
            list.remove(listener);
            if (list.isEmpty()) {
                it.remove();
            }
        }
    }

    public synchronized void dispose() {
        rates.clear();
        subscribers.clear();
    }
}
