/*
 * Forwards each account string it receives to ClearingRegistry.refresh, together with the host
 * given at construction.
 */
package feature.clearing;

import obtator.jutils.StringCallback;

class ClearingListener implements StringCallback {

	final ClearingHost source;

	ClearingListener(ClearingHost host) {
		this.source = host;
	}

	public void accept(String account) {
		ClearingRegistry.refresh(source, account);
	}
}
