/*
 * Lookup row for the pair lookup's proxy path. It runs the listener's callback when the lookup
 * finds no contracts or fails, and otherwise uses the base row's processing.
 */
package jclient.selectmenu;

import jclient.AppContext;
import jclient.ContractRequest;
import jclient.ManagedFrame;
import jclient.RequestFactory;

import jsecdef.ContractSelectionHandler;
import jsecdef.LookupResult;

class ForwardingOrderRequest extends ComboRow
{
	final PairLookupListener owner;
	
	ForwardingOrderRequest( PairLookupListener owner, ContractRequest order, RequestFactory context, boolean modify, ContractSelectionHandler handler)
	{
		super( order, context, modify, handler);
		this.owner = owner;
	}

	@Override
	public void process( LookupResult result, AppContext broker, ManagedFrame frame)
	{
		// An empty result skips base processing, so the callback is the only response.
		if( result.getContracts().size() == 0)
		{
			PairLookupListener.callbackOf( owner).run();
			return;
		}
		super.process( result, broker, frame);
	}

	@Override
	protected void handleResult( LookupResult result, ManagedFrame frame)
	{
		super.handleResult( result, frame);
	}

	@Override
	public void onError( AppContext broker, String orderId)
	{
		super.onError( broker, orderId);
		// Base error handling runs first and the callback second, so the caller is notified even
		// after a failure.
		PairLookupListener.callbackOf( owner).run();
	}
	
}
