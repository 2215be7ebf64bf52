package ixnorel;

import jclient.AppContext;
import jclient.ManagedFrame;
import jclient.ProcessCallback;

import jsecdef.SecDefResponse;

/** The symbol-only discovery of an order's contract: its definitions go back to the order's contract request. */
public class ContractLookupCallback implements ProcessCallback {
	private final ContractRequestHandler handler;

	public ContractLookupCallback(ContractRequestHandler handler) {
		this.handler = handler;
	}

	public void process(SecDefResponse response, AppContext client, ManagedFrame window) {
		handler.process(response, client, window);
	}
}
