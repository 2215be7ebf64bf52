/*
 * Panel that takes part in Swing menu selection as an inert element. It reports itself as its
 * component, has no sub-elements, and ignores selection changes as well as key and mouse events
 * passed by the menu selection manager. It keeps the controller reference, but the hide action
 * passed to the package constructor is discarded.
 */
package jclient.selectmenu;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

/*
* MenuPopupElement.java
*
*
*/
class MenuPopupElement extends PopupPanel implements MenuElement
{
	final SelectMenuController menu;
	
	private MenuPopupElement(SelectMenuController menu)
	{
		// Passes null as the base panel's action argument, which PopupPanel ignores.
		super( null);
		this.menu = menu;
	}

	/* (non-Javadoc)
	 * @see javax.swing.MenuElement#getComponent()
	 */
	public Component getComponent()
	{
		return this;
	}

	/* (non-Javadoc)
	 * @see javax.swing.MenuElement#getSubElements()
	 */
	public MenuElement[] getSubElements()
	{
		return new MenuElement[0];
	}

	/* (non-Javadoc)
	 * @see javax.swing.MenuElement#menuSelectionChanged(boolean)
	 */
	public void menuSelectionChanged( boolean isIncluded)
	{
	}

	/* (non-Javadoc)
	 * @see javax.swing.MenuElement#processKeyEvent(java.awt.event.KeyEvent, javax.swing.MenuElement[], javax.swing.MenuSelectionManager)
	 */
	public void processKeyEvent( KeyEvent event, MenuElement[] path, MenuSelectionManager manager)
	{
	}

	/* (non-Javadoc)
	 * @see javax.swing.MenuElement#processMouseEvent(java.awt.event.MouseEvent, javax.swing.MenuElement[], javax.swing.MenuSelectionManager)
	 */
	public void processMouseEvent( MouseEvent event, MenuElement[] path, MenuSelectionManager manager)
	{
	}

	MenuPopupElement( SelectMenuController menu, HideMenuAction action)
	{
		this( menu);
	}

}
