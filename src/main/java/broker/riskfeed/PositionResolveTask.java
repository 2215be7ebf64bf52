/*
 * Starts resolution of a portfolio position. If no PositionState exists for its conid, it creates
 * one, stores it in the owner's map and asks the scheduler to request the contract.
 */
package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

import app.portfolio.ContractParameter;

import jutils.StringUtils;

class PositionResolveTask implements Runnable {

    final RiskPositionManager owner;
    final ContractParameter position;

    PositionResolveTask(RiskPositionManager owner, ContractParameter position) {
        this.owner = owner;
        this.position = position;
    }

    public void run() {
        ContractID id = new ContractID(position.getConid());

        if (owner.getPositionStates().containsKey(id)) return;

        PositionState state = new PositionState(owner, position);
        // The state is stored before the request, so a later task for the same conid returns early
        // at the containsKey check.
        owner.getPositionStates().put(id, state);
        owner.getScheduler().requestContract(id, owner.getAccount().getName());

        StringUtils.trace("Portfolio RiskFeeder Resolving Position " + position.getConid());
    }

}
