/*
 * Keeps the list of contracts that one PricingServiceListener follows and mirrors each change in
 * that list into NiaService tracking. The feed itself is the holder that NiaService delivers
 * results to. The list lock is released before NiaService is called, so calls into the service
 * never run while the lock is held.
 */
package com.ib.nia.service;

import com.ib.jolt.ref.contract.ContractID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A registered listener's feed: the contracts it follows, whose results it is given.
 */
public class ContractFeed extends ServiceHandle {
    private final List contracts = new ArrayList();

    public ContractFeed(PricingServiceListener listener) {
        super(listener);
    }

    public void subscribe(ContractID contract) {
        synchronized (contracts) {
            // A contract already in the list returns early, so the service tracks it for this feed
            // only once.
            if (contracts.contains(contract))
                return;
            contracts.add(contract);
        }
        NiaService.getInstance().track(contract, this);
    }

    public void unsubscribe(ContractID contract) {
        synchronized (contracts) {
            // Only a contract that was actually removed is untracked; unknown ids do nothing.
            if (!contracts.remove(contract))
                return;
        }
        NiaService.getInstance().untrack(contract, this);
    }

    public void subscribeAll(Collection contracts) {
        for (Iterator it = contracts.iterator(); it.hasNext();)
            subscribe((ContractID) it.next());
    }

    public List getContracts() {
        synchronized (contracts) {
            // Returns a copy, so callers can iterate it while the feed changes.
            return new ArrayList(contracts);
        }
    }

    void close() {
        // Iterates the copy, because unsubscribe removes entries from the live list.
        for (Iterator it = getContracts().iterator(); it.hasNext();)
            unsubscribe((ContractID) it.next());
    }
}
