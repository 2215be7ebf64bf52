/*
 * Menu item for unit orders; it only fixes the definition and order type for the base item.
 */
package jclient.selectmenu;

import jfix.OrderDefinition;
import jfix.OrderType;

/*
* UnitOrderMenuItem.java
*
*
*/
public class UnitOrderMenuItem extends BaseOrderMenuItem
{
	public UnitOrderMenuItem( MenuItemData fields)
	{
		super( fields, OrderDefinition.forType( OrderType.UNIT), OrderType.UNIT);
	}

}
