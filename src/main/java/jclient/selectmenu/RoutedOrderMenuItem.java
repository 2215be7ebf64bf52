/*
 * Menu item that submits routed orders. When a target is set and the default contract handler is
 * in use, it wraps that handler in a TargetMoveListener.
 */
package jclient.selectmenu;

import java.awt.event.ActionEvent;

import jclient.ComboRow;

import jfix.OrderDefinition;
import jfix.OrderType;

import jsecdef.ContractDetails;
import jsecdef.ContractList;
import jsecdef.ContractSelectionHandler;

/*
* RoutedOrderMenuItem.java
*
*
*/
public class RoutedOrderMenuItem extends BaseOrderMenuItem
{
	public RoutedOrderMenuItem( MenuItemData fields)
	{
		super( fields, OrderDefinition.forType( OrderType.ROUTED), OrderType.ROUTED);
	}

	/* (non-Javadoc)
	 * @see jclient.selectmenu.BaseOrderMenuItem#perform(java.awt.event.ActionEvent)
	 */
	@Override
	public void perform( ActionEvent ae)
	{
		ContractSelectionHandler handler = data.getHandler();
		if( data.getTarget() != null && handler == appContext().getContractHandler())
		{
			handler = new TargetMoveListener( this, handler);
		}
		submitOrderTo( createOrder( OrderType.ROUTED), handler);
	}

	private boolean canRoute( ContractList orders, ComboRow handler)
	{
		int size = orders.size();
		// Only the first contract is examined. The result is true when the list is non-empty, that
		// contract's order type is ROUTED and the routing feature intercepts it; an empty list
		// gives false without touching the feature.
		return size > 0 && (((ContractDetails)orders.get( 0)).getOrderType() == OrderType.ROUTED ? appContext().getFeatures().getRouting().intercept( (ContractDetails)orders.get( 0), handler) : false);
	}
	
	/**
	 * Static access to the private check for other classes.
	 */
	static boolean canRouteFrom( RoutedOrderMenuItem m, ContractList orders, ComboRow handler)
	{
		return m.canRoute( orders, handler);
	}

}
