/*
 * Receives the contract lookup result for an order window. A received contract is set on the
 * window, and a failure is only logged with its error text.
 */
package trader.order.entry;

import jclient.Contract2;

class OrderCallback implements trader.common.data.ContractCallback
{
	final OrderWindow owner;
	
	OrderCallback(OrderWindow owner)
	{
		this.owner = owner;
	}
	
	public void contractReceived(final Contract2 contract)
	{
		owner.setContract(contract);
	}

	public void requestFailed(String errorText)
	{
		
		jutils.StringUtils.log(
			"Order rejected: " + errorText);
	}
}
