/*
 * Described item that pairs an exchange and a description, both held by the parent type, with a
 * route entry fixed at construction.
 */
package jclient.selectmenu;

import jfix.RouteEntry;

import trader.common.data.DescribedItem;

/*
* ContractItem.java
*
*
*/
public class ContractItem extends DescribedItem
{
	private final RouteEntry contract;
	
	public RouteEntry getContract()
	{
		return contract;
	}
	
	public ContractItem( String exchange, String description, RouteEntry contract)
	{
		super( exchange, description);
		this.contract = contract;
	}
	
}
