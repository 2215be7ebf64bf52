/*
 * Triggers the owner's switch to a heavyweight popup when the root popup changes visibility,
 * skipping events raised while HEAVYWEIGHT_KEY is set. On showing with the current popup visible
 * and a switch pending, it switches once and sets the static switching flag, ignoring further
 * shows until that flag clears.
 */
package feature.selector.menu;

import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class PopupSwitchListener implements PopupMenuListener {
	final MenuController owner;
	
	public PopupSwitchListener(MenuController p){
		owner = p;
	}
	
	public void popupMenuCanceled(PopupMenuEvent e) {
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		JPopupMenu popup = (JPopupMenu)e.getSource();
		// Set only during resizePopup's hide and show, so these events are not real closes.
		if (popup.getClientProperty(AbstractMenuAnimator.HEAVYWEIGHT_KEY) != null) 
			return;
		if (!MenuController.isHeavyweightPending(owner)){
			owner.switchToHeavyweight();
		}
	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		JPopupMenu popup = (JPopupMenu)e.getSource();
		if (popup.getClientProperty(AbstractMenuAnimator.HEAVYWEIGHT_KEY) != null) 
			return;
		if (MenuController.getRegistry(owner).getCurrent().isPopupVisible()
				&& MenuController.isHeavyweightPending(owner)){

			if (MenuController.isSwitching()) {
				return;
			}

			owner.switchToHeavyweight();
			MenuController.setSwitching(true);
			return;
		}
		if (!MenuController.isHeavyweightPending(owner)){
			owner.switchToHeavyweight();
		}
	}
}
