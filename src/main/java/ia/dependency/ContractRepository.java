package ia.dependency;

import com.ib.jolt.ref.contract.ContractID;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The dependency of each contract the analytics wait for, and the contracts whose resolution
 * failed; a failure is remembered so it is reported once.
 */
public class ContractRepository {
    private final Map nodes = new HashMap();
    private final Set failed = new HashSet();
    private final Map contracts = new HashMap();
    private final Map observers = new HashMap();

    /**
     * The dependency node of the contract, created pending on first use.
     */
    public synchronized DependencyNode getNode(ContractID id) {
        DependencyNode node = (DependencyNode) nodes.get(id);
        if (node == null) {
            node = new DependencyNode(String.valueOf(id));
            nodes.put(id, node);
        }
        return node;
    }

    public synchronized boolean isMarkedFailed(ContractID id) {
        return failed.contains(id);
    }

    public void markFailed(ContractID id) {
        synchronized (this) {
            failed.add(id);
        }
        getNode(id).setFailed("contract hierarchy not resolved");
    }

    /**
     * The contract registered under the id, or null while it is not resolved.
     */
    public synchronized Object lookup(ContractID id) {
        return contracts.get(id);
    }

    /**
     * Stores the resolved contract and tells the observers of its id that it is ready.
     */
    public void register(ContractID id, Object contract) {
        Object[] toNotify;
        synchronized (this) {
            contracts.put(id, contract);
            List list = (List) observers.get(id);
            toNotify = list == null ? new Object[0] : list.toArray();
        }
        for (int i = 0; i < toNotify.length; i++) {
            ((DependencyObserver) toNotify[i]).onContractReady(this, contract);
        }
    }

    /**
     * The observer is told each time the contract of the id is registered, at once when it
     * already is.
     */
    public void addObserver(ContractID id, DependencyObserver observer) {
        Object contract;
        synchronized (this) {
            List list = (List) observers.get(id);
            if (list == null) {
                list = new ArrayList();
                observers.put(id, list);
            }
            if (!list.contains(observer)) {
                list.add(observer);
            }
            contract = contracts.get(id);
        }
        if (contract != null) {
            observer.onContractReady(this, contract);
        }
    }

    public synchronized void removeObserver(ContractID id, DependencyObserver observer) {
        List list = (List) observers.get(id);
        if (list != null) {
            list.remove(observer);
            if (list.isEmpty()) {
                observers.remove(id);
            }
        }
    }

    /**
     * Removes the observer from every contract it observes.
     */
    public synchronized void detachObserver(DependencyObserver observer) {
        Iterator it = observers.values().iterator();
        while (it.hasNext()) {
            List list = (List) it.next();
            list.remove(observer);
            if (list.isEmpty()) {
                it.remove();
            }
        }
    }
}
