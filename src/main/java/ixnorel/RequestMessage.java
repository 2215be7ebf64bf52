package ixnorel;

import jclient.Contract2;
import jclient.ContractSpec;

import jfix.OrderType;

/**
 * A request of an API client that names a contract (its spec): the session finds the contract
 * (AppContext.requestContract with a RequestTask) and onContract gets it.
 */
public abstract class RequestMessage extends MessageHandler {
	protected final ContractSpec spec = new ContractSpec();

	public RequestMessage(HistoryStore p_store) {
		super(p_store);
	}

	/** The contract the request names was found. */
	public abstract void onContract(Contract2 contract);

	/** Clears the exchanges and currency read before, so that the request's own are read afresh. */
	protected void resetFields() {
		spec.setExchange(null);
		spec.setPrimaryExchange(null);
		spec.setCurrency(null);
	}

	/** A request that names no security type asks for a stock. */
	protected void prepareRequest() {
		if (spec.getSecType() == null)
			spec.setSecType(OrderType.STOCK);
	}
}
