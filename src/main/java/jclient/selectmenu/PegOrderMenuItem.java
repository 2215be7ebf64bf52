/*
 * Menu item for peg orders; it only fixes the definition and order type for the base item.
 */
package jclient.selectmenu;

import jfix.OrderDefinition;
import jfix.OrderType;

/*
* PegOrderMenuItem.java
*
*
*/
public class PegOrderMenuItem extends BaseOrderMenuItem
{
	public PegOrderMenuItem( MenuItemData fields)
	{
		super( fields, OrderDefinition.forType( OrderType.PEG), OrderType.PEG);
	}

}
