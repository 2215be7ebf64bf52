/*
 * Runnable that requests details for one contract. It reads the live flag from the app settings
 * when it runs, not when it is created, and picks a live or delayed update handler built with the
 * contract and the given ListStyler.
 */
package feature.company;

import jclient.AppContext;
import jclient.Contract2;

class CompanyUpdateTask implements Runnable {
	final Contract2 contract;

	final ListStyler listener;
	final WindowUtil owner;

	CompanyUpdateTask(WindowUtil owner, Contract2 contract, ListStyler listener) {
		this.owner = owner;
		this.contract = contract;
		this.listener = listener;
	}

	@Override
	public void run() {
		boolean live = AppContext.get().settings().isLive();
		if (live) {
			contract.requestDetails(new LiveContractUpdate(contract, listener, null));
		} else {
			contract.requestDetails(new DelayedContractUpdate(contract, listener, null));
		}
	}
}
