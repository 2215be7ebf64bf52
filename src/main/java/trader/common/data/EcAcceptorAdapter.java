/*
 * Lets EcLookupProcessor report to a plain DataListener. Delivered contracts are passed straight
 * through, and failures are only logged together with the listener.
 */
package trader.common.data;

import jclient.Contract2;

import jutils.StringUtils;

class EcAcceptorAdapter implements EcAcceptor
{
	final DataListener acceptor;
	final EcLookupProcessor outer;
	
	EcAcceptorAdapter(EcLookupProcessor outer, DataListener acceptor) {
		this.outer = outer;
		this.acceptor = acceptor;
	}

	@Override public void deliver(Contract2 contract) {
		acceptor.deliver( contract);
	}

	@Override public void onFailure(String cause) {
		StringUtils.logError(  "failed to retrieve ec for " + acceptor + ", reason " + cause);
	}
}
