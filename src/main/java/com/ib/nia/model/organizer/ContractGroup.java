/*
 * Collects the ids of the options that share an underlying and expiry, in the order added and with
 * duplicates dropped, together with the one distribution they share. addContract is
 * package-private, so only code in this package fills the group. The pending flag marks a
 * requested distribution: setDistribution stores one and clears the flag under the same lock, so
 * no reader sees a new distribution with the flag still set.
 */
package com.ib.nia.model.organizer;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.price.PriceDistributionIf;
import com.ib.jolt.ref.time.Expiry;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The options of one underlying and expiry, which share one price distribution of the underlying.
 */
public class ContractGroup {
    private final ContractID underlying;
    private final Expiry expiry;
    private final Set contractIds = new LinkedHashSet();
    private PriceDistributionIf distribution;
    private boolean distributionPending;

    public ContractGroup(ContractID underlying, Expiry expiry) {
        this.underlying = underlying;
        this.expiry = expiry;
    }

    public ContractID getUnderlying() {
        return underlying;
    }

    public Expiry getExpiry() {
        return expiry;
    }

    public synchronized Collection getContractIds() {
        // Returns a read-only snapshot, so callers can iterate while contracts are still being
        // added.
        return Collections.unmodifiableSet(new LinkedHashSet(contractIds));
    }

    synchronized void addContract(ContractID id) {
        contractIds.add(id);
    }

    public synchronized PriceDistributionIf getDistribution() {
        return distribution;
    }

    /** Takes the distribution and ends the wait for it. */
    public synchronized void setDistribution(PriceDistributionIf distribution) {
        this.distribution = distribution;
        distributionPending = false;
    }

    public synchronized boolean isDistributionPending() {
        return distributionPending;
    }

    public synchronized void setDistributionPending(boolean pending) {
        distributionPending = pending;
    }
}
