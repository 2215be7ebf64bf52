/*
 * Places an order that carries an algo strategy once its contract is resolved. requestAlgo first
 * tries the session contract cache by conid and exchange, then by the full spec. If both miss, it
 * starts an asynchronous lookup whose answer comes back through processRequest or applyRequest,
 * then through the base class's filtering into applyContract. With an algo handler, the contract's
 * algo definitions are fetched first and onAlgoExchanges feeds them to applyExchanges; without one
 * the order goes straight to applyAlgo. Every failure path records an error on the order request
 * and completes it.
 */
package ixnorel;

import feature.xmlalgo.ResizablePopup;

import norrivio.algo.AlgoExchanges;

import jclient.Contract2;
import jclient.ContractSpec;
import jclient.ManagedFrame;
import jclient.OrderCreator;
import jclient.ProcessCallback;

import ixnorel.algo.AlgoHandler;

import jfix.ConidExchangePair;

import jsecdef.ContractDefList;

import trader.common.ContractText;
import trader.common.tag.DescriptionTag;

class AlgoOrderTask extends ContractRequestHandler implements jutils.async.Subscriber {

	public static jsecdef.ContractDef lastContract = null;

	private final OrderCreator orderCreator;
	private final AlgoHandler algoHandler;

	public AlgoOrderTask(OrderCreator orderCreator, ContractSpec request, HistoryStore connection, BuildFlags builtFlags) {
		super(connection, request, builtFlags);
		this.orderCreator = orderCreator;
		this.algoHandler = builtFlags.getAlgoHandler();
	}

	public void requestAlgo() {
		ContractSpec request = this.getRequest();
		// A conid key is built only when the request has a conid; otherwise the cache is searched
		// by spec alone.
		ConidExchangePair conid = request.hasConid() ? new ConidExchangePair(request.getConid(), request.getExchange()) : null;

		Contract2 contract = (conid != null) ? getAppContext().getContractCache().getByConid(conid) : null;
		if (contract == null) {
			contract = getAppContext().getContractCache().getBySpec(this.getRequest());
		}

		if (contract != null) {
			if (this.algoHandler != null) {
				// The cached definitions are removed before the request, so the later cache read
				// in onAlgoExchanges does not pick up an entry left from before it.
				getAppContext().getFeatures().getXmlAlgo().getCache().remove(contract);
				getAppContext().getFeatures().getXmlAlgo().request(new ResizablePopup(contract), new Easing(this, contract));
				return;
			}

			this.applyAlgo(contract);
			return;
		}

		getAppContext().getContractLookup().lookup(this.getRequest(), (ProcessCallback) this);
	}

	@Override
	void applyContract(jsecdef.ContractDef contract) {
		Contract2 extendedContract = getAppContext().getContractCache().toContract(contract);

		if (this.algoHandler != null) {
			getAppContext().getFeatures().getXmlAlgo().getCache().remove(extendedContract);
			getAppContext().getFeatures().getXmlAlgo().request(new ResizablePopup(extendedContract), new AlgoContractCallback(this, extendedContract));
			return;
		}

		this.applyAlgo(extendedContract);
	}

	/**
	 * A null set of exchanges means no algo definitions arrived, and the order is failed with
	 * NO_ALGO_EXCHANGES. Otherwise the exchanges, keyed by the contract's conid, go onto the order
	 * creator, are checked against the chosen strategy and applied, and only then is the order
	 * placed.
	 */
	private void applyExchanges(Contract2 contract, AlgoExchanges algoExchanges) {
		if (algoExchanges == null) {
			OrderRequests.setError(this.orderCreator.getOrderId(), ApiErrors.NO_ALGO_EXCHANGES);
			OrderRequests.complete(this.orderCreator.getOrderId());
		} else {
			norrivio.algo.AlgoExchangesMap detailsMap = new norrivio.algo.AlgoExchangesMap();
			detailsMap.put(contract.getConid(), algoExchanges);
			this.orderCreator.setAlgoExchanges(detailsMap);
			
			try {
				this.algoHandler.checkExchanges(algoExchanges, this.orderCreator.getAlgoStrategy());
				this.algoHandler.apply(null, this.orderCreator);
			} catch (ApiException ex) {
				OrderRequests.setError(this.orderCreator.getOrderId(), ex.getError());
				OrderRequests.complete(this.orderCreator.getOrderId());
				return;
			}

			this.applyAlgo(contract);
		}
	}

	/**
	 * Rejects security types the order creator does not support. For conid requests the request
	 * spec is filled from the resolved contract, so a conversion error fails the order before it
	 * is placed.
	 */
	private void applyAlgo(Contract2 contract) {
		if (!ContractText.isSupported(this.orderCreator, contract.getSecType())) {
			this.orderRequest.setError(ApiErrors.UNSUPPORTED_CONTRACT);
			OrderRequests.complete(this.orderCreator.getOrderId());
		} else {
			ContractSpec request = this.orderRequest.getContractSpec();
			
			if (request.hasConid()) {
				try {
					request.fillFrom(contract);
				} catch (trader.common.TraderException ex) {
					this.orderRequest.setError(ApiErrors.CONTRACT_ERROR.withMessage(ex.getMessage()));
					OrderRequests.complete(this.orderCreator.getOrderId());
					return;
				}
			}

			getAppContext().getOrderManager().place(contract, this.orderCreator);
		}
	}

	@Override
	protected void applyContracts(ContractDefList contracts, ManagedFrame uniqueContract) {
		// The base class calls this only when exactly one contract remains, so index 0 is that
		// contract.
		this.applyContract((jsecdef.ContractDef) contracts.get(0));
	}

	@Override
	public void reportError(DescriptionTag errorType, String errorPayload) {
		super.reportError(errorType, errorPayload);
		// Completing here ends the order request on every lookup error, including the empty,
		// missing-currency and ambiguous results reported by the base class.
		OrderRequests.complete(this.orderCreator.getOrderId());
	}

	public void processRequest(jsecdef.SecDefEvent contractList) {
		this.process(contractList.getResponse(), this.getAppContext(), null);
	}

	public void applyRequest(jsecdef.SecDefEvent detailsMap) {
		this.reportError(this.getAppContext(), detailsMap.getErrorText());
	}

	public void applyRequest(jutils.async.KeyedEvent detailsMap) {
		this.applyRequest((jsecdef.SecDefEvent) detailsMap);
	}

	public void processRequest(jutils.async.KeyedEvent contractList) {
		this.processRequest((jsecdef.SecDefEvent) contractList);
	}

	/** The algo definitions of the contract are in the session's cache (or did not come): the order goes on. */
	static void onAlgoExchanges(AlgoOrderTask task, Contract2 contract) {
		task.applyExchanges(contract, (AlgoExchanges) task.getAppContext().getFeatures().getXmlAlgo().getCache().get(contract));
	}
}
