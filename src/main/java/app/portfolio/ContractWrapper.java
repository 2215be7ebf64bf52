/*
 * Risk dependency holding a Contract2 that sets the inherited contractId from the contract's
 * conid, or to ContractID.INVALID_CONID when the contract is null.
 */
package app.portfolio;

import com.ib.jolt.ref.contract.ContractID;

import ia.var.RiskDependency;

import jclient.Contract2;

public class ContractWrapper extends RiskDependency {
    private final Contract2 contract;

    public Contract2 getContract() {
        return contract;
    }

    public ContractWrapper(Contract2 c2) {
        this.contract = c2;
        this.contractId = c2 != null ? new ContractID(c2.getConid()) : ContractID.INVALID_CONID;
    }

}
