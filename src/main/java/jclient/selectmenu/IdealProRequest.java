/*
 * Lookup row for currency pairs that keeps only contracts listed on IDEALPRO and hands them
 * straight to the contract handler, bypassing base processing. When nothing usable remains, or
 * when the lookup fails, the listener's callback runs instead.
 */
package jclient.selectmenu;

import java.util.Iterator;

import jclient.AppContext;
import jclient.ContractRequest;
import jclient.ManagedFrame;
import jclient.RequestFactory;

import jsecdef.ContractDetails;
import jsecdef.ContractList;
import jsecdef.ContractSelectionHandler;
import jsecdef.LookupResult;

class IdealProRequest extends ComboRow
{
	final PairLookupListener owner;
	
	IdealProRequest( PairLookupListener owner, ContractRequest order, RequestFactory context, boolean modify, ContractSelectionHandler handler)
	{
		super( order, context, modify, handler);
		this.owner = owner;
	}

	@Override
	public void process( LookupResult result, AppContext broker, ManagedFrame frame)
	{
		ContractList contracts = result.getContracts();
		if( contracts.size() == 0)
		{
			PairLookupListener.callbackOf( owner).run();
			return;
		}
		// The list is rebuilt from the full result. For example, four contracts with one on
		// IDEALPRO leave a list of one.
		contracts = new ContractList();
		for( Iterator it = result.getContracts().iterator(); it.hasNext();)
		{
			ContractDetails details = (ContractDetails)it.next();
			if( "IDEALPRO".equals( details.getExchange())) //$NON-NLS-1$
			{
				contracts.add( details);
			}
		}
		if( contracts != null && contracts.size() > 0)
		{
			broker.getContractHandler().onContracts( getKey(), contracts, this);
			return;
		}
		// Reached when no contract matched the exchange; the callback serves as the fallback.
		PairLookupListener.callbackOf( owner).run();
	}

	@Override
	public void onError( AppContext broker, String orderId)
	{
		super.onError( broker, orderId);
		PairLookupListener.callbackOf( owner).run();
	}
	
}
