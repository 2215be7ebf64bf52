/*
 * Fills PriceCache's multiplier entry for a contract once requestPnl's contract request completes.
 */
package talrenex.calc;

import jclient.Contract2;

import trader.common.data.DataListener;

class PnlListener implements DataListener {
	final PriceCache owner;
	
	PnlListener( PriceCache owner) {
		this.owner = owner;
	}

	public void contractReady( Contract2 ec) {
		owner.pnlCache.put( ec.getContractId(), ec.getMultiplier() );
	}
}
