/*
 * Lookup row for the single-symbol proxy path. An empty result or an error runs the listener's
 * callback, and a non-empty result goes through base processing.
 */
package jclient.selectmenu;

import jclient.AppContext;
import jclient.ContractRequest;
import jclient.ManagedFrame;
import jclient.RequestFactory;

import jalrorio.ProxyLookupHandler;
import jalrorio.proxy.ComboProxy;

import jsecdef.ContractSelectionHandler;
import jsecdef.LookupResult;

class ProxyOrderRequest extends ComboRow
{
	final ComboProxy proxy;
	final LookupListener owner;
	
	ProxyOrderRequest( LookupListener owner, ContractRequest order, RequestFactory context, boolean modify, ContractSelectionHandler handler,
		ComboProxy proxy)
	{
		super( order, context, modify, handler);
		this.owner = owner;
		this.proxy = proxy;
	}

	@Override
	public void process( LookupResult result, AppContext broker, ManagedFrame frame)
	{
		if( result.getContracts().size() == 0)
		{
			LookupListener.callbackOf( owner).run();
			return;
		}
		super.process( result, broker, frame);
	}

	@Override
	protected void handleResult( LookupResult result, ManagedFrame frame)
	{
		// Hands result handling to a new ProxyLookupHandler built from this row, the result, the
		// proxy and the frame, replacing the base handling.
		new ProxyLookupHandler( this, result, null, proxy, frame);
	}
	
	@Override
	public void onError( AppContext broker, String orderId)
	{
		// The callback runs after base error handling.
		super.onError( broker, orderId);
		LookupListener.callbackOf( owner).run();
	}
}
