/*
 * Menu item for stop orders; it only fixes the definition and order type for the base item.
 */
package jclient.selectmenu;

import jfix.OrderDefinition;
import jfix.OrderType;

/*
* StopOrderMenuItem.java
*
*
*/
public class StopOrderMenuItem extends BaseOrderMenuItem
{
	public StopOrderMenuItem( MenuItemData fields)
	{
		super( fields, OrderDefinition.forType( OrderType.STOP), OrderType.STOP);
	}

}
