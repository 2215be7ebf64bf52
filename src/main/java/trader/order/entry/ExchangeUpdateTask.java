/*
 * Holds an order window, its algo exchanges, an order and a flag so the exchange update can run
 * later as a Runnable. run passes all four unchanged to OrderWindow.applyExchanges.
 */
package trader.order.entry;

import norrivio.algo.AlgoExchanges;

import jclient.Order;

//Delegate exchange update operation
class ExchangeUpdateTask implements Runnable
{
	final OrderWindow owner;
	final AlgoExchanges exchanges;
	final Order bus; final boolean flag;
	
	ExchangeUpdateTask(
		OrderWindow owner,
		AlgoExchanges exchanges, 
		Order bus, boolean flag)
	{
		this.owner = owner;
		this.exchanges = exchanges;
		this.bus = bus;
		this.flag = flag;
	}
	
	public void run()
	{
		OrderWindow.applyExchanges(owner,
			exchanges, bus, flag);
	}
}
