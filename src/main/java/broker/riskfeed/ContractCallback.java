/*
 * Receives the pricing result for one contract, identified by its ContractID.
 */
package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

import com.ib.nia.model.data.PricingResult;

public interface ContractCallback {

    void onPosition(ContractID id, PricingResult res);
}
