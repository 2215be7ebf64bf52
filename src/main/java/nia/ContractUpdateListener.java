/*
 * Turns a contract-ready notification into a published contract. The observed Instrument2 is
 * converted by the owning manager's buildContract. Unless replay mode is on, the result goes to
 * the manager's dispatcher, or the conid is logged when no contract could be built.
 */
package nia;

import com.ib.jolt.ref.contract.Contract;

import ia.dependency.DependencyObserver;

import jclient.Instrument2;

import jutils.StringUtils;

/**
 * Observes the contract data of a contract and publishes the contract built
 * from it to the TWS dispatcher.
 */
class ContractUpdateListener implements DependencyObserver {

    final ReferenceDataManager owner;

    ContractUpdateListener(ReferenceDataManager o) {
        super();
        this.owner = o;
    }

    /**
     * The contract argument must be an Instrument2, since it is cast without a check.
     */
    @Override
    public void onContractReady(Object source, Object contract) {
        Instrument2 ec = (Instrument2) contract;
        Contract spec = ReferenceDataManager.buildContractFor(owner, ec);
        if (!ReferenceDataManager.replayMode) {
            if (spec != null) {
                ReferenceDataManager.getTwsDispatcher(owner).publishContract(spec);
            } else {
                StringUtils.logWarning("Cannot get supported contract from ec " + ec.getConid());
            }
        }
    }

    /**
     * Text messages from the registry are ignored.
     */
    @Override
    public void onMessage(Object source, String message) {
    }
}
