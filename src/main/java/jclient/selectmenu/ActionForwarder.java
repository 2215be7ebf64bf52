/*
 * Relays a menu item's action by marking the item's data selected first and then running the
 * item's own perform with the same event.
 */
package jclient.selectmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*
* ActionForwarder.java
*
*
*/
class ActionForwarder implements ActionListener
{
	final SelectMenuItem owner;
	
	ActionForwarder( SelectMenuItem item)
	{
		owner = item;
	}

	public void actionPerformed( ActionEvent event)
	{
		owner.data.onSelected();
		owner.perform( event);
	}

}
