/*
 * Action that hides the controller's menu when performed and ignores the event; the name and icon
 * only configure the action itself.
 */
package jclient.selectmenu;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.TitleButtonIcon;

/*
* HideMenuAction.java
*
*
*/
class HideMenuAction extends SimpleAction
{
	final SelectMenuController menu;

	HideMenuAction(SelectMenuController menu, String name, TitleButtonIcon icon)
	{
		super( name, icon);
		this.menu = menu;
	}

	@Override
	public void perform( ActionEvent new_name)
	{
		menu.setMenuVisible( false);
	}

}
