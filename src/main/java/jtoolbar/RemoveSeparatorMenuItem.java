package jtoolbar;

import java.awt.event.MouseEvent;

import ji18n.Language;

class RemoveSeparatorMenuItem extends RemoveMenuItem {

	final JtsToolbar toolbar;
	

	RemoveSeparatorMenuItem(JtsToolbar toolbar) {
		super(toolbar);
		this.toolbar = toolbar;
	}

	/**
	 * Returns the item of the event source, if the source is a toolbar item source.
	 */
	@Override
	public ToolbarItem findItem(MouseEvent e) {
		// Only sources that know their item qualify. Any other source yields null, which hides
		// this menu entry.
		Object source = e.getSource();
		if (!ToolBar.bypass && !(source instanceof ToolbarItemSource)) {
			return null;
		}
		return ((ToolbarItemSource) e.getSource()).getItem();
	}

	/**
	 * Returns the 'Remove Separator' caption.
	 */
	@Override
	public String getLabel() {
		return Language.getText("Remove_Separator");
	}

}
