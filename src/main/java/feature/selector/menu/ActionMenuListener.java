/*
 * One-shot popup listener: when the action's popup is about to hide, it unregisters itself and
 * passes the stored ActionEvent to the action's selection handler, if one exists.
 */
package feature.selector.menu;

import java.awt.event.ActionEvent;

import javax.swing.event.PopupMenuEvent;

import veldaren.PopupMenuAdapter;

/**
 * Helper class for event propagation handling.
 * 
 */
class ActionMenuListener extends PopupMenuAdapter {
	final ActionEvent event;
	final MenuItemAction action;
	
	ActionMenuListener(MenuItemAction action, ActionEvent e){
		this.action = action;
		this.event = e;
	}
	
	@Override
	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		// Removing itself first means each registration delivers the event at most once.
		MenuItemAction.getPopupMenu(action).removePopupMenuListener(this);
        if (MenuItemAction.getSelectionHandler(action) != null) {
            MenuItemAction.getSelectionHandler(action).routeCommand(event);
        }
    }
}
