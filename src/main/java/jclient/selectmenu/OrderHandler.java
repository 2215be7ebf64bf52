/*
 * Receiver for a chosen symbol entry or for a list of orders.
 */
package jclient.selectmenu;

import jfix.SymbolEntry;

import jsecdef.ContractList;

/*
* OrderHandler.java
*
*
*/
public interface OrderHandler
{
	void handleEntry( final SymbolEntry tableEntry);

	void handleOrders( final ContractList orders);
}
