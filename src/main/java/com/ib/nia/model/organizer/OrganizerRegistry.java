/*
 * Maps each contract id to one ContractState and each option's underlying and expiry to one shared
 * ContractGroup, creating both lazily in getState. All map access is guarded by the registry's
 * lock; refreshAll copies the states under that lock and marks them outside it, so it never holds
 * the registry lock while taking each state's own lock.
 */
package com.ib.nia.model.organizer;

import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.contract.OptionContract;
import com.ib.nia.refstore.ContractStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps one pricing state per contract, and groups options by underlying and expiry.
 */
public class OrganizerRegistry {
    private final ContractStore store;
    private final Map states = new HashMap();   // ContractID -> ContractState
    private final Map groups = new HashMap();   // underlying id + expiry -> ContractGroup

    public OrganizerRegistry(ContractStore store) {
        this.store = store;
    }

    /** The state of the contract, made on first use. */
    public synchronized ContractState getState(Contract contract) {
        ContractID id = contract.getContractID();
        ContractState state = (ContractState) states.get(id);
        if (state == null) {
            ContractGroup group = null;
            if (contract instanceof OptionContract) {
                OptionContract option = (OptionContract) contract;
                ContractID base = option.getBase() == null ? null : option.getBase().getContractID();
                // The key is built from string forms, so an option without a base gives a key
                // starting with "null/", and all such options with the same expiry share one
                // group; a base X and expiry E give "X/E".
                String key = base + "/" + option.getExpiry();
                group = (ContractGroup) groups.get(key);
                if (group == null) {
                    group = new ContractGroup(base, option.getExpiry());
                    groups.put(key, group);
                }
                group.addContract(id);
            }
            // Non-option contracts get a null group.
            state = new ContractState(contract, store, group);
            states.put(id, state);
        }
        return state;
    }

    /** Marks every state as changed, after new reference data arrived. */
    public void refreshAll() {
        List copy;
        synchronized (this) {
            copy = new ArrayList(states.values());
        }
        for (Iterator it = copy.iterator(); it.hasNext();)
            ((ContractState) it.next()).refresh();
    }

    public synchronized List getGroups() {
        return new ArrayList(groups.values());
    }
}
