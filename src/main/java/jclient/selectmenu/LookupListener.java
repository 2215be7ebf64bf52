/*
 * Starts a contract lookup for a symbol and supplies the rows that process its result. Each row
 * runs the stored callback when the lookup yields nothing or fails.
 */
package jclient.selectmenu;

import jclient.AppContext;
import jclient.ComboRow;
import jclient.ContractRequest;
import jclient.LookupCallback;
import jclient.RequestFactory;

import jalrorio.proxy.ComboProxy;

import jfix.LookupType;
import jfix.OrderType;

import jsecdef.ContractSelectionHandler;

/*
* LookupListener.java
*
*
*/
public class LookupListener implements LookupCallback
{
	private final Runnable callback;
	
	private static AppContext broker()
	{
		return AppContext.getInstance();
	}
	
	public static void lookup( String symbol, LookupType type, RequestFactory context,
		ContractSelectionHandler handler, Runnable callback)
	{
		// Types with a symbol type of zero or less send no request, so the callback never runs for
		// them.
		if( type.symbolType() > 0)
		{
			ContractRequest o = new ContractRequest();
			o.setSecType( type.symbolType());
			o.setSymbol( symbol);
			o.setOrderType( type.symbolType() == 4 ? OrderType.LOOKUP : OrderType.LOOKUP);
			broker().lookupContracts( context, o, handler, new LookupListener( callback));
		}
	}

	private LookupListener( Runnable callback)
	{
		this.callback = callback;
	}

	public ComboRow createRequest( ContractRequest order,
		RequestFactory context, ContractSelectionHandler handler)
	{
		// The row is flagged as a modification only when the request's order type is MODIFY.
		return new RunnableOrderRequest( this, order, context, order.getOrderType() == OrderType.MODIFY, handler);
	}

	public ComboRow createProxyRequest( ContractRequest order, ComboProxy proxy, ContractSelectionHandler handler)
	{
		// Proxy rows get no request factory.
		return new ProxyOrderRequest( this, order, null, order.getOrderType() == OrderType.MODIFY, handler, proxy);
	}

	/**
	 * Accessor for the private callback, used by the row classes in this package.
	 */
	static Runnable callbackOf( LookupListener lookupListener)
	{
		return lookupListener.callback;
	}
}
