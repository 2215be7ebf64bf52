package app.portfolio;

import com.ib.jolt.ref.contract.ContractID;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import riskenv.ia.PriceVarianceRelation;

/**
 * The price variance relation of each contract, by contract id; a later registration replaces an
 * earlier one.
 */
public class PriceVarianceRegistry {
    private final Map relations = new ConcurrentHashMap();

    public void register(ContractID conid, PriceVarianceRelation relation) {
        relations.put(conid, relation);
    }
}
