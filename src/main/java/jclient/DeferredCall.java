/*
 * Runnable that reloads the account it was built with each time it runs.
 */
package jclient;

class DeferredCall implements Runnable {
	final AppContext context;
	final AccountInfo account;

	DeferredCall(AppContext context, AccountInfo account) {
		this.context = context;
		this.account = account;
	}

	public void run() {
		this.account.reload();
	}
}
