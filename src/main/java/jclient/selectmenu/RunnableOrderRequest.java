/*
 * Lookup row that, for accounts set to filter contracts, passes the filtered list straight to the
 * contract handler and otherwise uses base processing. It runs the listener's callback on an empty
 * result or an error.
 */
package jclient.selectmenu;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.ContractRequest;
import jclient.ManagedFrame;
import jclient.RequestFactory;

import jsecdef.ContractList;
import jsecdef.ContractSelectionHandler;
import jsecdef.LookupResult;

class RunnableOrderRequest extends ComboRow
{
	final LookupListener owner;
	
	RunnableOrderRequest( LookupListener owner, ContractRequest order, RequestFactory context, boolean modify, ContractSelectionHandler handler)
	{
		super( order, context, modify, handler);
		this.owner = owner;
	}

	@Override
	public void process( LookupResult result, AppContext broker, ManagedFrame frame)
	{
		if( result.getContracts().size() == 0)
		{
			LookupListener.callbackOf( owner).run();
			return;
		}
		// No account is fetched when the key is null or its id is negative.
		AccountInfo account = getKey() != null && getKey().getId() >= 0 ? broker.getAccounts().getAccount( getKey()) : null;
		ContractList orders = null;
		if( account != null && account.getSettings().filtersContracts())
		{
			orders = broker.getContractFilter().filter( result.getContracts());
		}
		if( orders != null)
		{
			if( orders.size() > 0)
			{
				broker.getContractHandler().onContracts( getKey(), orders, this);
				return;
			}
		}
		// Also reached when filtering leaves nothing. For example, five contracts filtered to zero
		// send all five unfiltered contracts through base processing.
		super.process( result, broker, frame);
	}

	@Override
	public void onError( AppContext broker, String orderId)
	{
		super.onError( broker, orderId);
		LookupListener.callbackOf( owner).run();
	}
}
