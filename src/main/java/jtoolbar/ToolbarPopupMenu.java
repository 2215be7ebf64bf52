package jtoolbar;

import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

import jclient.AppContext;
import jclient.popup.BaseTablePopup;

import ji18n.Language;

/**
 * The popup menu of the toolbar component. Includes actions that might be performed when a particular item is selected as well as
 * general actions such as removing the selected item, removing a separator for the selected item, and configuring the toolbar.
 */
@SuppressWarnings("serial")
class ToolbarPopupMenu extends BaseTablePopup {
	
	private final RemoveItemMenuItem removeItem;
	private final RemoveSeparatorMenuItem removeSeparatorItem;
	private final JMenuItem configureItem;

	final JtsToolbar toolbar;

	public ToolbarPopupMenu(JtsToolbar toolbar, AppContext client) {
		super();
		this.toolbar = toolbar;
		this.removeItem = new RemoveItemMenuItem(this.toolbar);
		this.removeSeparatorItem = new RemoveSeparatorMenuItem(this.toolbar);
		this.configureItem = new ConfigureToolbarAction(this, Language.getText("configure_toolbar_Txt"), toolbar, client).createMenuItem();
	}

	@Override
	protected void showPopup(MouseEvent e) {
		
		// The menu is rebuilt on every show: fixed entries first, then item-specific ones. This
		// keeps entries from a previous item's callback from piling up.
		getPopupMenu().removeAll();
		addItem(removeItem);
		addItem(removeSeparatorItem);
		addItem(configureItem);
		
		ToolbarItem item = toolbar.itemAt(e);
		if (!ToolBar.bypass) {
			if (item != null) {
				item.populateMenu(this);
			}
			
			// Each remove entry hides itself when it finds no item for this event.
			removeItem.updateFor(e);
			removeSeparatorItem.updateFor(e);
			super.showPopup(e);
		}

	}

}
