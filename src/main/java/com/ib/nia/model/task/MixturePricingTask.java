package com.ib.nia.model.task;

import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.contract.OptionContract;
import com.ib.jolt.ref.price.MixturePriceDist;
import com.ib.jolt.ref.price.PriceDistributionIf;
import com.ib.jolt.ref.time.Expiry;
import com.ib.nia.control.DistributionBus;
import com.ib.nia.control.MessageDispatcher;
import com.ib.nia.control.message.DistributionMessage;
import com.ib.nia.control.message.PricingUpdateMessage;
import com.ib.nia.env.DistributionProvider;
import com.ib.nia.env.Environment;
import com.ib.nia.model.ModelContext;
import com.ib.nia.model.data.PriceEntry;
import com.ib.nia.model.data.PriceRecord;
import com.ib.nia.model.organizer.ContractGroup;
import com.ib.nia.model.organizer.ContractState;
import com.ib.nia.model.organizer.OrganizerRegistry;
import com.ib.nia.refstore.ContractStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Custom strategy for Mixture Model, pricing contracts from the price
 * distribution of their group and requesting distributions where missing.
 */
public class MixturePricingTask extends PricingTask {
    // contracts waiting for assignment to their organizer state
    private ArrayList pendingContracts;

    /**
     * Allocates new task from contract collection
     *
     * @param contracts   collection of contract IDs to watch
     */
    public MixturePricingTask(Collection contracts) {
        super(contracts);
        // manage pending contracts ourselves
        pendingContracts = new ArrayList(contracts);
        // Contracts whose store entry or organizer state is missing stay in the pending list, and
        // each run of runPricing retries them.
        attachPendingContracts();
    }

    /**
     * Adds new reference to contract
     *
     * @param contract    contract ID
     */
    @Override
    public void addContract(ContractID contract) {
        // The base class is updated first, so the price map already holds the contract when
        // attaching registers this task on its state.
        super.addContract(contract);
        pendingContracts.add(contract);
        attachPendingContracts();
    }

    /**
     * Removes reference to contract
     *
     * @param contract    contract ID
     */
    @Override
    public void removeContract(ContractID contract) {
        super.removeContract(contract);
        // A contract that was still pending never got this task registered on its state, so
        // dropping it from the list is enough for that case.
        pendingContracts.remove(contract);
        ModelContext modelContxt = ModelContext.getInstance();
        // get organizer and contract
        OrganizerRegistry groupReg = modelContxt.getOrganizerRegistry();
        ContractStore contractStore = modelContxt.getContractStore();
        // With no stored contract or no organizer state, no task was ever attached, so there is
        // nothing to detach.
        Contract pc = contractStore.getContract(contract);
        if (pc == null)
            return;
        ContractState cntState = groupReg.getState(pc);
        if (cntState == null)
            return;
        // dereference contract from assigned group
        cntState.removeTask(this);
    }

    /**
     * Performs mixture model pricing
     * @see com.ib.nia.model.task.PricingTask#runPricing()
     */
    @Override
    protected boolean runPricing() {
        // attach now if pending
        if (!pendingContracts.isEmpty())
            attachPendingContracts();

        ModelContext modelContxt = ModelContext.getInstance();
        // get organizer and contracts
        OrganizerRegistry groupReg = modelContxt.getOrganizerRegistry();
        ContractStore contractStore = modelContxt.getContractStore();
        // Entries whose timestamp is zero count as unpriced, so each of them gets one report the
        // first time any price is computed.
        HashMap lastPrices = getPriceMap();
        long timestamp = currentTime();
        // monitor updated prices
        ArrayList updatedPrices = new ArrayList();
        // iterate over reference store
        for (Iterator iter = lastPrices.entrySet().iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry)iter.next();
            ContractID contract = (ContractID)entry.getKey();
            // any price already here?
            PriceEntry priceEntry = ((PriceRecord)entry.getValue()).getTimestamp() == 0 ?
                null : (PriceEntry)entry.getValue();
            // get contract and organizer
            Contract pc = contractStore.getContract(contract);
            // Contracts missing from the store are skipped and stay unpriced until a later run.
            if (pc == null)
                continue;
            ContractState cntState = groupReg.getState(pc);
            // Contracts without an organizer state are skipped and stay unpriced until a later run.
            if (cntState == null)
                continue;
            ContractGroup cntGroup = (ContractGroup)cntState.getOrganizer().getGroup();
            // Contracts in the same group share one distribution, so a missing one leads to a
            // single request for the group.
            PriceDistributionIf distribution = cntGroup.getDistribution();
            if (distribution == null) {
                // try to fetch some
                sendDistributions(cntGroup);
            } else {
                // get price parts
                double price = Double.NaN;
                // The price stays NaN when there is no mixture or the right is neither CALL nor
                // PUT. NaN never equals itself, so such a contract is re-reported on every run.
                double strike = cntState.getStrike();
                MixturePriceDist mixture = distribution.getMixDistPrice();
                if (mixture != null) {
                    // try on basis of right
                    if (OptionContract.Right.CALL.equals(cntState.getRight()))
                        price = mixture.getCallPrice(strike);
                    else if (OptionContract.Right.PUT.equals(cntState.getRight()))
                        price = mixture.getPutPrice(strike);
                }
                // only report new or changed prices
                if (priceEntry == null || priceEntry.getPrice() != price) {
                    // The new entry replaces the stored one, so the next run compares against this
                    // price.
                    priceEntry = new PriceEntry(timestamp, contract, price);
                    lastPrices.put(contract, priceEntry);
                    // add message
                    updatedPrices.add(priceEntry);
                }
            }
        }
        // send any prices collected
        if (updatedPrices.size() > 0) {
            // This runs after the loop over contracts and posts the whole list once.
            PricingUpdateMessage priceMsg = new PricingUpdateMessage(
                timestamp, this, getRequestId(), updatedPrices
            );
            MessageDispatcher.getInstance().post(priceMsg);
        }

        // pricer complete when no more pending
        return pendingContracts.isEmpty();
    }

    /**
     * Sends distribution message for all contracts in group
     *
     * @param group   contract group lacking a distribution
     */
    private void sendDistributions(ContractGroup group) {
        // get provider
        DistributionProvider distProv = Environment.getInstance().getDistributionProvider();
        if (distProv == null)
            return;
        // skip while pending
        if (group.isDistributionPending())
            return;

        // get contract expiry
        Expiry expiry = group.getExpiry();
        // The distribution comes back from the provider per contract, and each non-null result is
        // posted on its own.
        PriceDistributionIf distribution = null;
        // iterate over group contracts
        for (Iterator iter = group.getContractIds().iterator(); iter.hasNext(); ) {
            ContractID contract = (ContractID)iter.next();
            // mark pending before send
            group.setDistributionPending(true);
            // look up distribution by contract and expiry
            distribution = distProv.getDistribution(contract, expiry.toYYYYMMDD());
            if (distribution != null) {
                // send distribution message
                long lastTime = currentTime();
                DistributionMessage distMsg = new DistributionMessage(
                    lastTime, this, distribution
                );
                DistributionBus.getInstance().post(distMsg);
            }
        }
    }

    /**
     * Returns the task name
     */
    @Override
    public String getTaskName() {
        // MixturePricingTask reports a task name of its own, unlike the model tasks, which share
        // MdlPricing.
        return ServiceTaskName.MAMdlPricing.toString();
    }

    /**
     * Ready when the run state is non-zero
     */
    @Override
    protected boolean isReady() {
        // A run state of zero means the task is not ready.
        return getRunState() != 0;
    }

    /**
     * Attaches any pending contracts to groups
     */
    private void attachPendingContracts() {
        // get registries
        ModelContext modelContxt = ModelContext.getInstance();
        OrganizerRegistry groupReg = modelContxt.getOrganizerRegistry();
        ContractStore contractStore = modelContxt.getContractStore();
        // iterate over ID list
        for (Iterator iter = pendingContracts.iterator(); iter.hasNext(); ) {
            ContractID contract = (ContractID)iter.next();
            Contract pc = contractStore.getContract(contract);
            if (pc == null)
                continue;
            // get state object
            ContractState cntState = groupReg.getState(pc);
            if (cntState != null) {
                // register task and refresh state
                cntState.addTask(this);
                cntState.refresh();
                // Removal goes through the iterator because the list is modified while it is being
                // walked.
                iter.remove();
            }
        }
    }
}
