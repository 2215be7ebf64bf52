/*
 * Menu item for market orders; it only fixes the definition and order type for the base item.
 */
package jclient.selectmenu;

import jfix.OrderDefinition;
import jfix.OrderType;

/*
* MarketOrderMenuItem.java
*
*
*/
public class MarketOrderMenuItem extends BaseOrderMenuItem
{
	public MarketOrderMenuItem( MenuItemData fields)
	{
		super( fields, OrderDefinition.forType( OrderType.MARKET), OrderType.MARKET);
	}

}
