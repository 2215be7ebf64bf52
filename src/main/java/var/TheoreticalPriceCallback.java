package var;

import com.ib.jolt.ref.contract.ContractID;

import riskenv.ia.TheoreticalPriceSet;

/**
 * Receives the replies to a PriceService request: a theoretical price set, or the contract alone
 * when no price set is known for it.
 */
public abstract class TheoreticalPriceCallback {
    public abstract void onPriceSetReceived(TheoreticalPriceSet priceSet);

    public abstract void onContractReceived(ContractID contract);
}
