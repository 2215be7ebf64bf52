package jclient.selectmenu;

import ji18n.Language;

import jclient.AppContext;
import jclient.ContractRequest;
import jclient.ManagedFrame;
import jclient.RequestFactory;

import jsecdef.ContractSelectionHandler;
import jsecdef.LookupResult;

import jutils.StringUtils;

/**
 * The row of a contract lookup that a select menu started: the contracts found go to the lookup's
 * selection handler; an empty result is reported as the other lookup rows report it, and an error
 * is reported on the status line.
 */
class ComboRow extends jclient.ComboRow
{
	final ContractSelectionHandler handler;
	final boolean modify;

	ComboRow( ContractRequest order, RequestFactory context, boolean modify, ContractSelectionHandler handler)
	{
		super( order, context, false, null);
		this.modify = modify;
		this.handler = handler;
	}

	public void process( jsecdef.SecDefResult result, AppContext broker, ManagedFrame frame)
	{
		if( result instanceof LookupResult)
			process( (LookupResult) result, broker, frame);
		else
			super.process( result, broker, frame);
	}

	public void process( LookupResult result, AppContext broker, ManagedFrame frame)
	{
		if( result.getContracts().size() == 0)
		{
			StringUtils.showInfo( AppContext.getMainWindow(), Language.get( "RStkSDefReg_Inf"), getName());
			return;
		}
		handleResult( result, frame);
	}

	protected void handleResult( LookupResult result, ManagedFrame frame)
	{
		handler.onContracts( getKey(), result.getContracts(), this);
	}

	public void onError( AppContext broker, String orderId)
	{
		cancelWithMessage( broker, orderId);
	}
}
