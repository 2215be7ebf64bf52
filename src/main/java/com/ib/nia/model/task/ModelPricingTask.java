package com.ib.nia.model.task;

import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.control.MessageDispatcher;
import com.ib.nia.control.message.PriceBatchMessage;
import com.ib.nia.model.ModelContext;
import com.ib.nia.model.data.PriceRecord;
import com.ib.nia.model.data.PricingResult;
import com.ib.nia.model.organizer.ContractState;
import com.ib.nia.model.organizer.OrganizerRegistry;
import com.ib.nia.refstore.ContractStore;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Custom strategy for using a model and putting prices into result payload
 */
public class ModelPricingTask extends PricingTask {
    /**
     * Allocates new task from contract collection
     *
     * @param contracts   collection of contract IDs to watch
     */
    public ModelPricingTask(Collection contracts) {
        super(contracts);
        // set run interval
        setInterval(1000);
    }

    /**
     * Performs pricing
     * @see com.ib.nia.model.task.PricingTask#runPricing()
     */
    @Override
    protected boolean runPricing() {
        long timestamp = currentTime();
        HashMap results = collectPrices(false);
        // send update if anything to report
        if (!results.isEmpty()) {
            // price message with collected prices
            PriceBatchMessage priceMsg = new PriceBatchMessage(
                timestamp, this, getRequestId(), results
            );
            MessageDispatcher.getInstance().post(priceMsg);
        }
        // runPricing always returns true, whether or not anything changed.
        return true;
    }

    /**
     * Collects changed results, optionally forcing a state refresh first
     *
     * @param refreshState  invoke first on state
     *
     * @return map with collected results
     */
    protected HashMap collectPrices(boolean refreshState) {
        // get registries
        ModelContext modelContxt = ModelContext.getInstance();
        OrganizerRegistry groupReg = modelContxt.getOrganizerRegistry();
        ContractStore contractStore = modelContxt.getContractStore();
        // create to report only updated prices
        HashMap updatedPrices = new HashMap();
        // Changed results are written back here, so the base price map always holds the last
        // reported result.
        HashMap storedPrices = getPriceMap();
        // iterate over stored prices
        for (Iterator iter = storedPrices.entrySet().iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry)iter.next();
            ContractID contract = (ContractID)entry.getKey();
            // get current
            PricingResult result = ((PriceRecord)entry.getValue()).getTimestamp() == 0 ?
                null : (PricingResult)entry.getValue();
            // get contract
            Contract pc = contractStore.getContract(contract);
            // Contracts missing from the store are skipped, and the state lookup below is not
            // null-checked.
            if (pc == null)
                continue;
            // get state object
            ContractState cntState = groupReg.getState(pc);
            // get latest
            if (refreshState)
                cntState.setForceUpdate(true);
            cntState.update();
            PricingResult curResult = cntState.getResult();
            // first time or changed price
            if (curResult != null && (result == null || curResult != result)) {
                // send value in prices so caller knows which changed
                storedPrices.put(contract, curResult);
                updatedPrices.put(contract, curResult);
            }
        }
        // returns new results
        return updatedPrices;
    }

    /**
     * Returns the task name
     */
    @Override
    public String getTaskName() {
        return ServiceTaskName.MdlPricing.toString();
    }
}
