/*
 * Action that empties the controller's selection and then refreshes the menu, so the refresh sees
 * no selected entries.
 */
package jclient.selectmenu;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;

/*
* ResetMenuAction.java
*
*
*/
class ResetMenuAction extends SimpleAction
{
	final SelectMenuController menu;

	ResetMenuAction(SelectMenuController menu, String new_name)
	{
		super( new_name);
		this.menu = menu;
	}

	@Override
	public void perform( ActionEvent ae)
	{
		SelectMenuController.getSelection( menu).clear();
		menu.refresh();
	}

}
