/*
 * Menu item for trailing orders; it only fixes the definition and order type for the base item.
 */
package jclient.selectmenu;

import jfix.OrderDefinition;
import jfix.OrderType;

/*
* TrailOrderMenuItem.java
*
*
*/
public class TrailOrderMenuItem extends BaseOrderMenuItem
{
	public TrailOrderMenuItem( MenuItemData fields)
	{
		super( fields, OrderDefinition.forType( OrderType.TRAIL), OrderType.TRAIL);
	}

}
