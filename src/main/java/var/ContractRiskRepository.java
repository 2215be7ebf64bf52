/*
 * Looks up a contract's theoretical price set in a map keyed by contract id, under the object's
 * lock.
 */
package var;

import java.util.HashMap;
import java.util.Map;

import com.ib.jolt.ref.contract.ContractID;

import riskenv.ia.TheoreticalPriceSet;

/**
 * The theoretical price sets known for contracts.
 */
public class ContractRiskRepository {
    private final Map priceSets = new HashMap();

    /**
     * Gives null for a contract with no known set.
     */
    public synchronized TheoreticalPriceSet getTheoreticalPrices(ContractID contract) {
        return (TheoreticalPriceSet) priceSets.get(contract);
    }
}
