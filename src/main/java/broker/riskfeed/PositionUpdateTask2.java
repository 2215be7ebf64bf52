/*
 * Applies new contract data to the position state kept by a RiskPositionManager, then syncs the
 * resolved position for that contract and hands it to the manager's scheduler. Nothing is
 * submitted when the manager has no state for the contract, the data is null, no resolved position
 * exists, or the manager reports active.
 */
package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

import app.portfolio.ContractParameter;

/** applies new contract data to a position state and resubmits the resolved position */
class PositionUpdateTask2 implements Runnable {
	final ContractID contractId;
	final ContractParameter data;
	final RiskPositionManager recipient;

	PositionUpdateTask2(RiskPositionManager recipient, ContractID contractId, ContractParameter data) {
		this.recipient = recipient;
		this.contractId = contractId;
		this.data = data;
	}

	public void run() {
		boolean ABORT = RiskContext.ABORT;

		final RiskPositionManager rpmgr = recipient;
		RiskPosition state = (RiskPosition)RiskPositionManager.getPositionStates(rpmgr).get(contractId);

		if (state != null) {
			Object resolved = data;
			if (!ABORT) {
				// A null parameter set leaves the stored state untouched and submits nothing.
				if (resolved==null) return;
				state.setParameter(data);
				resolved = RiskPositionManager.getResolvedMap(rpmgr).get(contractId);
			}
			RiskPosition2 pos = (RiskPosition2)resolved;
			if (pos!=null) {
				if (!ABORT) {
					// While the manager reports active the task stops here, so the position is
					// neither synced nor resubmitted.
					if (RiskPositionManager.isActive(rpmgr)) return;
					RiskPositionManager.syncPositionStatic(rpmgr, pos);
				}
				RiskPositionManager.getScheduler(rpmgr).submit(pos);
			}//if pos != null
		}//if state != null
	}//run
}//PositionUpdateTask2
