package ixnorel;

import jclient.AppContext;
import jclient.Contract2;
import jclient.ContractSpec;
import jclient.ManagedFrame;
import jclient.ProcessCallback;

import jsecdef.SecDef;
import jsecdef.SecDefResponse;

/**
 * The contract lookup of a request: the first definition that answers it becomes the session's
 * contract and the request gets it, once; an answer that found nothing ends the request with the
 * contract error.
 */
public class RequestTask implements ProcessCallback {
	private final HistoryStore connection;
	private final ContractSpec spec;
	private final RequestMessage request;
	private boolean done;

	public RequestTask(HistoryStore connection, ContractSpec spec, RequestMessage request) {
		this.connection = connection;
		this.spec = spec;
		this.request = request;
	}

	public void process(SecDefResponse response, AppContext client, ManagedFrame window) {
		if (response.getDefinitions().isEmpty()) {
			synchronized (this) {
				if (done)
					return;
			}
			if (connection.removeRequest(request.getIndex()) != null)
				connection.sendError(request.getIndex(), ApiErrors.CONTRACT_ERROR.withMessage(spec.hasConid() ? String.valueOf(spec.getConid()) : spec.getSymbol()));
			return;
		}
		synchronized (this) {
			if (done)
				return;
			done = true;
		}
		Contract2 contract = AppContext.getInstance().getContractCache().lookup((SecDef) response.getDefinitions().get(0));
		connection.log("Contract found for " + spec.getSymbol() + ": " + contract.getConid(), 4);
		request.onContract(contract);
	}
}
