/*
 * Tears down the owner's current menu entries and prepares the new root component. For each
 * managed component it makes the registry entry current, schedules a ReattachTask for menus,
 * detaches the handler's popup listener, disposes client popups and deactivates the handler. A
 * popup root then gets a fresh PopupSwitchListener, a refreshed title and layout, and the
 * heavyweight popup if one is visible; a menu bar root finishes the switch.
 */
package feature.selector.menu;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;

import jclient.ClientPopupMenu;

import veldaren.TitledPopupMenu;

import trader.common.ComponentDisposer;

import obtator.jutils.thread.DelayedRunner;

class MenuCleanupTask implements Runnable {
	final MenuController owner;

	MenuCleanupTask(MenuController p){
		owner = p;
	}

	public void run() {
		for (int i = 0; i < MenuController.getManager(owner).getEntryCount(); i++) {
			JComponent cmp = MenuController.getManager(owner).getComponentAt(i);
			MenuEntry entry =  MenuController.getRegistry(owner).getEntry(cmp);
			
			MenuController.setCurrentEntry(owner, entry);
			// Each entry's item action is required to be a MenuController, or this cast throws.
			MenuController handler = (MenuController)entry.getItem().getAction();

			JComponent oldCmp = MenuController.getManager(owner).getComponentAt(i);
			if (oldCmp instanceof JMenu) {
				// Menus are reattached later through DelayedRunner rather than inside this loop.
				DelayedRunner.runLater(300, new ReattachTask(this, cmp));
			}

			if (entry.getComponent() instanceof JPopupMenu) {
				((JPopupMenu)entry.getComponent()).removePopupMenuListener(handler.getPopupListener());
				
				if (entry.getComponent() instanceof ClientPopupMenu) {
					ComponentDisposer.dispose(new JComponent[]{(ClientPopupMenu)entry.getComponent()});
				}
				handler.setActive(false);
			}
		}

		MenuController.setManager(owner, MenuController.getManager(owner));

		final JComponent cmp = MenuController.getManager(owner).getRootComponent();
		if (cmp instanceof JPopupMenu) {
			final JPopupMenu popup = (JPopupMenu) cmp;
			MenuController.setPopupListener(owner, new PopupSwitchListener(owner));
			popup.addPopupMenuListener(MenuController.getPopupListener(owner));

			if (popup instanceof TitledPopupMenu) {
				TitledPopupMenu brandingMenu = (TitledPopupMenu) popup;
				brandingMenu.refreshTitle();
			}
			if (popup instanceof AnimatedPopupMenu) {
				((AnimatedPopupMenu) popup).prepareLayout();
			}

			// The heavyweight flag is true exactly when the new root is a ClientPopupMenu.
			MenuController.setHeavyweightPopup(owner, cmp instanceof ClientPopupMenu);
			
			if (MenuController.getRegistry(owner).getCurrent().isPopupVisible()){
				MenuController.installHeavyweightPopup(owner);
			}
		}
		if (cmp instanceof JMenuBar) {
			MenuController.finishSwitch(owner);
			MenuController.getManager(owner).refresh();
		}
	}
}
