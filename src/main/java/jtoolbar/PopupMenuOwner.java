/*
 * Pairs a popup menu with the button that invokes it, as ToolbarButton does.
 */
package jtoolbar;

import javax.swing.AbstractButton;
import javax.swing.JPopupMenu;

public interface PopupMenuOwner {
	
	JPopupMenu getPopupMenu();
	
	AbstractButton getButton();

}
