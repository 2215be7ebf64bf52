/*
 * Looks up a currency pair by splitting it into a symbol and a currency. It then supplies rows
 * that filter or forward the result and run the callback when nothing is found or the lookup
 * fails. The rows use the request factory captured at request time.
 */
package jclient.selectmenu;

import jclient.AppContext;
import jclient.ComboRow;
import jclient.ContractRequest;
import jclient.LookupCallback;
import jclient.RequestFactory;

import jalrorio.proxy.ComboProxy;

import jfix.OrderType;

import jsecdef.ContractSelectionHandler;

public class PairLookupListener implements LookupCallback
{
	private final Runnable callback;
	private final RequestFactory target;
	
	private static AppContext broker()
	{
		return AppContext.getInstance();
	}
	
	public static void request( String symbol, RequestFactory context,
		ContractSelectionHandler handler, Runnable callback)
	{
		// Example: EUR.USD gives symbol EUR and currency USD. The fourth character is skipped, and
		// a symbol shorter than four characters throws StringIndexOutOfBoundsException.
		String lhs = symbol.substring( 0, 3);
		String rhs = symbol.substring( 4);
		ContractRequest request = new ContractRequest();
		request.setSecType( 0);
		request.setSymbol( lhs);
		request.setCurrency( rhs);
		request.setOrderType( OrderType.ROUTED);
		broker().lookupContracts( context, request, handler, new PairLookupListener( callback, context));
	}

	private PairLookupListener( Runnable callback, RequestFactory target)
	{
		this.callback = callback;
		this.target = target;
	}

	public ComboRow createRequest( ContractRequest order, RequestFactory context, ContractSelectionHandler handler)
	{
		// Ignores the context argument and uses the stored target instead.
		return new IdealProRequest( this, order, target, order.getOrderType() == OrderType.MODIFY, handler);
	}

	public ComboRow createProxyRequest( ContractRequest order,
		ComboProxy proxy, ContractSelectionHandler handler)
	{
		return new ForwardingOrderRequest( this, order, target, order.getOrderType() == OrderType.MODIFY, handler);
	}
	
	static Runnable callbackOf( PairLookupListener listener)
	{
		return listener.callback;
	}

}
