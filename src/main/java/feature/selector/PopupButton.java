/*
 * Toolbar button whose PopupProvider builds a new popup menu on each getPopupMenu call.
 */
package feature.selector;

import javax.swing.Action;
import javax.swing.JPopupMenu;

import veldaren.ToolBarButton;

public class PopupButton extends ToolBarButton {
	
	private PopupProvider owner;
	
	public PopupButton(PopupProvider owner, Action action) {
		super(action);
		this.owner = owner;
	}
    
    public JPopupMenu getPopupMenu() {
        return owner.createPopupMenu();
    }
    
}
