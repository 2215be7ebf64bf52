/*
 * Fetches a contract's close price for PriceCache: on contract readiness it records the multiplier
 * and registers as user, then asks for the close price with a 30-second timeout.
 */
package talrenex.calc;

import jclient.PriceType;
import jclient.Contract2;
import jclient.ContractUser;

import trader.common.data.DataListener;

class LastPriceRequest implements DataListener, Runnable, ContractUser {
	private final static int TIMEOUT_MS = 30000;
    private Contract2 ec;
	final PriceCache owner;
	
	LastPriceRequest( PriceCache owner) {
		this.owner = owner;
	}
	
	public void contractReady( Contract2 _ec) {
		ec = _ec;
		
		owner.pnlCache.put( _ec.getContractId(), _ec.getMultiplier() );
		
		ec.addUser( this);
		
		// the close price arrives later through run()
		ec.getPriceData().request( PriceType.CLOSE, TIMEOUT_MS, this, true);
	}

	public void run() {
		double px = ec.getPriceData().getClosePrice();
		
		owner.priceCache.put( ec.getContractId(), px);
		
		// The contract was held only for the close price request, so it is released once the price
		// is stored.
		ec.removeUser( this);
	}
}
