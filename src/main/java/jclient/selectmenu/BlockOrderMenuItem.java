/*
 * Menu item that submits block orders. When a target is set and the app's default contract handler
 * is in use, it defers contract handling to the Swing event thread. Returned contracts then come
 * back through routeOrders, which passes each block contract the feature does not intercept to the
 * original handler, one at a time.
 */
package jclient.selectmenu;

import java.awt.event.ActionEvent;

import jclient.ComboRow;
import jclient.RequestFactory;

import jfix.OrderDefinition;
import jfix.OrderType;

import jsecdef.ContractDetails;
import jsecdef.ContractList;
import jsecdef.ContractSelectionHandler;

import feature.slb.BlockOrderFeature;

/*
* BlockOrderMenuItem.java
*
*
*/
public class BlockOrderMenuItem extends BaseOrderMenuItem
{
	public BlockOrderMenuItem( MenuItemData fields)
	{
		super( fields, OrderDefinition.forType( OrderType.BLOCK), OrderType.BLOCK);
	}

	/* (non-Javadoc)
	 * @see jclient.selectmenu.BaseOrderMenuItem#perform(java.awt.event.ActionEvent)
	 */
	@Override
	public void perform( ActionEvent ae)
	{
		ContractSelectionHandler handler = data.getHandler();
		// Only the app's default handler is wrapped; any other handler receives contracts
		// directly.
		if( data.getTarget() != null && handler == appContext().getContractHandler())
		{
			handler = new EdtOrderHandler( this, handler);
		}
		submitOrderTo( createOrder( OrderType.BLOCK), handler);
	}

	private void routeOrders( ContractSelectionHandler handler, RequestFactory context, ContractList orders, ComboRow cr)
	{
		if( orders.size() > 0)
		{
			BlockOrderFeature pre = appContext().getFeatures().getBlockOrders();
			boolean created = false;
			for( ContractDetails o : (Iterable<ContractDetails>)orders)
			{
				// Example: three contracts, two of type BLOCK and one of those claimed by the
				// feature, give a single onContracts call.
				if( o.getOrderType() == OrderType.BLOCK && ! pre.intercept( o, cr))
				{
					ContractList block = new ContractList();
					block.add( o);
					handler.onContracts( context, block, cr);
					created = true;
				}
			}
			// If no contract was handed on, the context is released here; an empty list skips both
			// steps and leaves the context as it was.
			if( ! created)
			{
				RequestFactory.release( context);
			}
		}
	}
	
	static void routeOrdersFrom( BlockOrderMenuItem m, ContractSelectionHandler handler, RequestFactory context, ContractList orders, ComboRow cr)
	{
		m.routeOrders( handler, context, orders, cr);
	}

}
