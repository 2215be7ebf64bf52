/*
 * Resolves a sec-def response into one contract and gives it to an EcAcceptor. A response with no
 * results, with several results (unless allowMultiple is set), or with a BAG result is reported
 * through onFailure. Otherwise the first sec def is converted with the client's contract lookup
 * and delivered.
 */
package trader.common.data;

import jclient.AppContext;
import jclient.Contract2;
import jclient.ContractLookup;
import jclient.ManagedFrame;
import jclient.ProcessCallback;

import jfix.OrderType;

import jsecdef.SecDef;
import jsecdef.SecDefList;
import jsecdef.SecDefResponse;

public class EcLookupProcessor implements ProcessCallback
{
	private final EcAcceptor acceptor;
	private final boolean allowMultiple;
	
	public EcLookupProcessor( DataListener contractReceiver) {
		this( contractReceiver, false);
	}
	
	public EcLookupProcessor( DataListener contractReceiver, boolean allowMultiple) {
		this.allowMultiple = allowMultiple;
		// A receiver that already implements EcAcceptor is used directly, so it gets failure
		// reports. Any other receiver is wrapped in EcAcceptorAdapter, which logs failures
		// instead.
		this.acceptor = ( contractReceiver instanceof EcAcceptor) 
			? (EcAcceptor) contractReceiver 
			: new EcAcceptorAdapter( this, contractReceiver);
	}
	
	public EcLookupProcessor( EcAcceptor acceptor) {
		this.acceptor = acceptor;
		allowMultiple = false;
	}

	@Override public void process( SecDefResponse response, AppContext client, ManagedFrame window) {
		SecDef secDef = null;
		SecDefList secDefs = response.getSecDefs();
		
		if( secDefs.size() == 0) {
			acceptor.onFailure(  "no sec defs returned");
		}
		else {
			// With allowMultiple, the first of several sec defs is used and the rest are ignored.
			// For example, three results give the first contract instead of a failure.
			if ( secDefs.size() == 1 || allowMultiple) {
				secDef = (SecDef) secDefs.get( 0);
			}
			else {
				acceptor.onFailure(  "more than one sec def returned (" + secDefs.size() + ")");
				return;
			}
			
			// Bag types are refused before any contract is built.
			if( secDef.getSecType() == OrderType.BAG) {
				acceptor.onFailure(  "cannot create bags without legs");
				return;
			}
			
			ContractLookup lookup = client.getContractLookup();
			
			Contract2 contract = lookup.toContract( (SecDef) secDefs.get( 0));
			acceptor.deliver(contract);
		}
	}
	
	@Override public String toString() {
		return "ECLookupProcessor: m_acceptor [" + acceptor + "]";
	}
}
