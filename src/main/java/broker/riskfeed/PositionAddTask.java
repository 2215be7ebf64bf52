/*
 * Hands a contract to the scheduler for the owner's account, unless a position for its conid
 * already exists, so repeated adds do not enqueue it twice.
 */
package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

import jclient.Contract2;

class PositionAddTask implements Runnable {

    final RiskPositionManager owner;
    final Contract2 position;

    PositionAddTask(RiskPositionManager owner, Contract2 position) {
        this.owner = owner;
        this.position = position;
    }

    public void run() {
        ContractID id = new ContractID(position.getConid());

        if (owner.getPositionsById().containsKey(id))
            return;

        owner.getScheduler().enqueueContract(position, owner.getAccount().getName());
    }

}
