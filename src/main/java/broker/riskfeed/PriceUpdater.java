package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

/** Receives a value update for a contract. */
public interface PriceUpdater {

	/**
	 * value may be null.
	 */
	public void updateValue(ContractID conid, Double value);
}
