package jclient.selectmenu;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;

import jalrorio.proxy.ComboProxy;

import jclient.AppContext;
import jclient.ContractRequest;
import jclient.LookupCallback;
import jclient.RequestFactory;

import jfix.OrderType;

import jsecdef.ContractSelectionHandler;

/**
 * An order item of the select menu. Choosing it marks its data selected, then perform builds the
 * order request from the data and looks its contracts up for the data's target.
 */
public abstract class SelectMenuItem extends JMenuItem
{
	/** Rows for the lookups the items send: the contracts found go to the request's handler. */
	private static final LookupCallback ROWS = new LookupCallback()
	{
		public jclient.ComboRow createRequest( ContractRequest order, RequestFactory context, ContractSelectionHandler handler)
		{
			return new ComboRow( order, context, order.getOrderType() == OrderType.MODIFY, handler);
		}

		public jclient.ComboRow createProxyRequest( ContractRequest order, ComboProxy proxy, ContractSelectionHandler handler)
		{
			return new ComboRow( order, null, order.getOrderType() == OrderType.MODIFY, handler);
		}
	};

	protected final MenuItemData data;

	public SelectMenuItem( MenuItemData fields, Object label)
	{
		super( String.valueOf( label));
		this.data = fields;
		setToolTipText( fields.getTooltip());
		addActionListener( new ActionForwarder( this));
	}

	public abstract void perform( ActionEvent ae);

	protected static AppContext appContext()
	{
		return AppContext.getInstance();
	}

	/** The request for the data's symbol, routed to its exchange, of the given order type. */
	protected ContractRequest createOrder( OrderType type)
	{
		ContractRequest o = new ContractRequest();
		o.setSymbol( data.getSymbol());
		o.setRoute( data.getExchange());
		o.setOrderType( type);
		return o;
	}

	protected void submitOrder( ContractRequest order)
	{
		submitOrderTo( order, data.getHandler());
	}

	protected void submitOrderTo( ContractRequest order, ContractSelectionHandler handler)
	{
		appContext().lookupContracts( data.getTarget(), order, handler, ROWS);
	}
}
