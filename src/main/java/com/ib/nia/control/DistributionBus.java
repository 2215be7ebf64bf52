/*
 * A singleton. For each contract id of the message's source task, it looks up the contract in the
 * model's store and the contract's organizer group through the registry. It then hands the
 * message's distribution to that group if the group is waiting for one.
 */
package com.ib.nia.control;

import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.control.message.DistributionMessage;
import com.ib.nia.model.ModelContext;
import com.ib.nia.model.organizer.ContractGroup;
import com.ib.nia.model.organizer.ContractState;

import java.util.Iterator;

/**
 * Gives a distribution found for a task to the groups of the task's contracts that wait for one.
 */
public class DistributionBus {
    private static final DistributionBus INSTANCE = new DistributionBus();

    public static DistributionBus getInstance() {
        return INSTANCE;
    }

    public void post(DistributionMessage message) {
        ModelContext context = ModelContext.getInstance();
        for (Iterator it = message.getSource().getContracts().iterator(); it.hasNext();) {
            // Ids with no contract in the store are skipped, so the other contracts of the task
            // are still served.
            Contract contract = context.getContractStore().getContract((ContractID) it.next());
            if (contract == null)
                continue;
            ContractState state = context.getOrganizerRegistry().getState(contract);
            ContractGroup group = (ContractGroup) state.getOrganizer().getGroup();
            // A contract with no group, or whose group is not pending, keeps what it has.
            if (group != null && group.isDistributionPending())
                group.setDistribution(message.getDistribution());
        }
    }
}
