/*
 * Built from a manager, a position count and a contract id; run looks the contract up in the
 * manager's position states and, when it is found, activates it and reports its parameter through
 * onContractParamUpdate.
 */
package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

import jutils.StringUtils;

// Activates the stored position state of a contract and passes its parameters back to the manager
class SolveRequestTask implements Runnable {
  final int positionCount;
  final ContractID contractId;
  final RiskPositionManager positions;
  SolveRequestTask(RiskPositionManager positions, int positionCount, ContractID contractId) {
    this.positions = positions;
    this.positionCount = positionCount;
    this.contractId = contractId;
  }
  
  public void run() {
    // A nonzero count is only logged; the lookup and activation still go ahead.
    if (positionCount != 0) {
      StringUtils.logWarning(contractId + " Remove a position, but sz != 0");
    }
    RiskPosition riskPosition = (RiskPosition) RiskPositionManager.getPositionStates(positions).get(contractId);
      
    if(RiskContext.DEBUG_FLAG || riskPosition != null) {
      riskPosition.activate();
      
      positions.onContractParamUpdate(contractId, riskPosition.getParameter()); 
    }
  }
}
