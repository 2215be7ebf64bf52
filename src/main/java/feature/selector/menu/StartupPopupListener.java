/*
 * On popup show, completes a pending switch. It continues only if switching or a heavyweight
 * switch is pending, the current popup is visible and the owner has a switch pending. It then
 * reloads the manager, attaches a new PopupSwitchListener to the root popup and clears the
 * switching flag.
 */
package feature.selector.menu;

import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class StartupPopupListener implements PopupMenuListener {
	final MenuController owner;
	
	public StartupPopupListener(MenuController p){
		owner = p;
	}

	public void popupMenuCanceled(PopupMenuEvent e) {
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		if (!MenuController.isSwitching() && !MenuController.heavyweightPending) {
			return;
		}
		if (!MenuController.getRegistry(owner).getCurrent().isPopupVisible()) {
			return;
		}
		if (!MenuController.isHeavyweightPending(owner)) {
			return;
		}
		MenuController.setManager(owner, MenuController.getManager(owner));
		// The manager's root is required to be a JPopupMenu, or this cast throws.
		JPopupMenu popup = (JPopupMenu) MenuController.getManager(owner).getRootComponent();
		MenuController.setPopupListener(owner, new PopupSwitchListener(owner));
		popup.addPopupMenuListener(MenuController.getPopupListener(owner));
		MenuController.setSwitching(false);
	}
}
