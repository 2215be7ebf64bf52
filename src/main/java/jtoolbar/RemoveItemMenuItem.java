package jtoolbar;

import java.awt.event.MouseEvent;

import ji18n.Language;

@SuppressWarnings("serial")
class RemoveItemMenuItem extends RemoveMenuItem {

	final JtsToolbar toolbar;

	RemoveItemMenuItem(JtsToolbar toolbar) {
		super(toolbar);
		this.toolbar = toolbar;
	}

	/**
	 * Returns the text of the 'Remove' item followed by the name of the toolbar item.
	 */
	@Override
	public String getLabel() {
		// Only called after updateFor found an item, so getItem() is non-null here.
		return Language.getText("Remove") + " " + getItem().getDisplayName();
	}

	/**
	 * Asks the toolbar for the item the mouse event refers to.
	 */
	@Override
	public ToolbarItem findItem(MouseEvent e) {
		return toolbar.itemAt(e);
	}

}
