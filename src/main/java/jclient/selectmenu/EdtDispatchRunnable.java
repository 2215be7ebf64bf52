/*
 * Deferred task queued by EdtOrderHandler. When run, it hands the saved context, contracts and row
 * to the block item's routeOrders, together with the handler that EdtOrderHandler wraps.
 */
package jclient.selectmenu;

import jclient.ComboRow;
import jclient.RequestFactory;

import jsecdef.ContractList;

/*
* EdtDispatchRunnable.java
*
*
*/
class EdtDispatchRunnable implements Runnable
{

	final RequestFactory target;
	final ContractList orders;
	final ComboRow handler;
	final EdtOrderHandler owner;
	
	EdtDispatchRunnable( EdtOrderHandler owner, RequestFactory c, ContractList e, ComboRow z)
	{
		this.owner = owner;
		this.target = c;
		this.orders = e;
		this.handler = z;
	}

	public void run()
	{
		BlockOrderMenuItem.routeOrdersFrom( owner.owner, owner.target, target, orders, handler);
	}

}
