package jclient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import feature.company.ContractListener;

/** The listeners of each contract's details: each hears when the details of its contract change. */
public class ContractUpdates {
    private final Map listeners = new HashMap();

    public synchronized void subscribe(Contract2 contract, ContractListener listener) {
        if (contract == null)
            return;
        Integer key = Integer.valueOf(contract.getConid());
        List list = (List) listeners.get(key);
        if (list == null) {
            list = new ArrayList();
            listeners.put(key, list);
        }
        if (!list.contains(listener))
            list.add(listener);
    }

    /** The contract's details changed: its listeners hear of it. */
    public void update(Contract2 contract) {
        Object[] list;
        synchronized (this) {
            List l = (List) listeners.get(Integer.valueOf(contract.getConid()));
            list = l == null ? new Object[0] : l.toArray();
        }
        for (int i = 0; i < list.length; i++)
            ((ContractListener) list[i]).onUpdate(contract);
    }
}
