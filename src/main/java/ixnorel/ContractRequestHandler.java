/*
 * Resolves a contract request into one contract definition for a subclass. Lookup results enter
 * through process and are narrowed by primary exchange in filterContracts. dispatchContracts then
 * hands a single survivor to applyContracts, or reports through reportError why none could be
 * chosen. The spec given at construction stays fixed for the life of the handler.
 */
package ixnorel;

import jclient.AppContext;
import jclient.ContractSpec;
import jclient.ManagedFrame;
import jclient.ProcessCallback;
import jclient.Processor;

import jfix.OrderType;

import jsecdef.ContractDefList;

import jutils.StringUtils;

import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

public abstract class ContractRequestHandler extends ContractRequestBase implements Processor, ProcessCallback {

	private final ContractSpec defaultPayload;

	protected ContractSpec getRequest() {
		return defaultPayload;
	}

	public ContractRequestHandler(HistoryStore connection, ContractSpec request, ChainTableHolder builtFlags) {
		super(connection, builtFlags);
		this.defaultPayload = request;
	}

	abstract void applyContract(jsecdef.ContractDef contract);

	protected abstract void applyContracts(ContractDefList contracts, ManagedFrame uniqueContract);

	public final void process(jsecdef.SecDefResponse contractList, AppContext appContext, ManagedFrame multipleContracts) {
		
		// Returned contracts are filtered at once; an empty result starts a symbol-only discovery
		// lookup when the contract type, if the request names one, requires one.
		if (!(contractList.getContracts().size() == 0)) {
			filterContracts(contractList.getContracts(), multipleContracts);
			return;
		}
		
		// This test reads the spec from the order request, not the handler's own spec. A mode 3
		// request with only the symbol and a default order type widens the search, and its answer
		// comes back through ContractLookupCallback.
		if (this.orderRequest.getContractSpec().getSecType() != null && this.orderRequest.getContractSpec().getSecType().requiresLookup()) {
			ContractSpec discoveryRequest = new ContractSpec();
			discoveryRequest.setMode(3);
			discoveryRequest.setSymbol(this.orderRequest.getContractSpec().getSymbol());
			discoveryRequest.setOrderType(OrderType.DEFAULT);
			getAppContext().requestContracts(discoveryRequest, new ContractLookupCallback(this));
			return;
		}
		
		// An empty list reaching here ends in reportError with no tag.
		filterContracts(contractList.getContracts(), multipleContracts);
	}

	private void filterContracts(ContractDefList selectedContracts, ManagedFrame multipleContracts) {
		
		ContractDefList contracts = selectedContracts;
		// Example: three contracts with one on the requested primary exchange leave one, which
		// then counts as unique; if none match, the list is empty and an error follows.
		if ((contracts.size() > 1) && (StringUtils.isNotEmpty(this.defaultPayload.getPrimaryExchange()))) {
		
			ContractDefList filteredContracts = new ContractDefList();
			for (int i = 0; i < selectedContracts.size(); i++) {
				jsecdef.ContractDef contract = (jsecdef.ContractDef) selectedContracts.get(i);
				if (StringUtils.areEqual(this.defaultPayload.getPrimaryExchange(), contract.getPrimaryExchange())) {
					filteredContracts.add(contract);
				}
			}
			
			contracts = filteredContracts;
		}

		this.dispatchContracts(contracts, multipleContracts);
	}

	protected void dispatchContracts(ContractDefList contracts, ManagedFrame multipleContracts) {
	
		boolean noContracts = contracts.isEmpty();
		if (noContracts) {
			this.reportError((DescriptionTag) null, (String) null);
			
			return;
		}

		boolean uniqueContract = contracts.size() == 1;
		if (uniqueContract) {
			this.applyContracts(contracts, multipleContracts);
			return;
		}

		// Several matches are reported as NO_CURRENCY when the request named no currency, and as
		// AMBIGUOUS otherwise, both with the symbol.
		boolean empty = StringUtils.isEmpty(this.defaultPayload.getCurrency());
		if (empty) {
			this.reportError(TagConstants.NO_CURRENCY, this.defaultPayload.getSymbol());
			return;
		}

		this.reportError(TagConstants.AMBIGUOUS, this.defaultPayload.getSymbol());
	}

	public void reportError(AppContext appContext, String errorPayload) {
		this.reportError((DescriptionTag) null, errorPayload);
	}
}
