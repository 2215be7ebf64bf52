package var;

import com.ib.jolt.ref.contract.ContractID;

/**
 * Told each new rate of a contract it subscribed to in a RateCache.
 */
public interface RateRefreshListener {
    void onPrice(ContractID contract, Double rate);
}
