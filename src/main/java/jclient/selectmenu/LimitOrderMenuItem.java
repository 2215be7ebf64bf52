/*
 * Menu item for limit orders; it only fixes the definition and order type for the base item.
 */
package jclient.selectmenu;

import jfix.OrderDefinition;
import jfix.OrderType;

/*
* LimitOrderMenuItem.java
*
*
*/
public class LimitOrderMenuItem extends BaseOrderMenuItem
{
	public LimitOrderMenuItem( MenuItemData fields)
	{
		super( fields, OrderDefinition.forType( OrderType.LIMIT), OrderType.LIMIT);
	}

}
