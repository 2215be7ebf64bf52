package jtoolbar;

import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

import jutils.StringUtils;

@SuppressWarnings("serial")
abstract class RemoveMenuItem extends JMenuItem {

	final JtsToolbar toolbar;

	/**
	 * Set by updateFor on every popup show and read when the entry is chosen, so it refers to the
	 * item under the last popup event.
	 */
	private ToolbarItem item;

	public ToolbarItem getItem() {
		return item;
	}

	public RemoveMenuItem(JtsToolbar toolbar) {

		this.toolbar = toolbar;
		addActionListener(new RemoveMenuItemListener(this));

	}

	/**
	 * Remove the item from the toolbar, and revalidate and repaint the parent container of this menu item.
	 */
	private void onRemove() {

		if (item != null) {

			toolbar.removeItem(item);
			// The toolbar is told its items changed before the menu's parent is laid out again.
			toolbar.itemsChanged();
			// Relayout is skipped when this menu item has no parent.
			if (getParent() != null) {
				getParent().validate();
				getParent().repaint();
			}

		} else {
			StringUtils.logWarning("can't locate toolbar item that corresponds to this button [" + item + "]");
		}

	}

	public abstract ToolbarItem findItem(MouseEvent e);

	/**
	 * Locate the toolbar item for the event, and show this menu item only if one was found.
	 */
	protected final void updateFor(MouseEvent e) {
		
		item = findItem(e);
		
		if (!ToolBar.bypass && item != null) {
			setVisible(true);
			setText(getLabel());
		} else {
			setVisible(false);
		}

	}

	/**
	 * The text to be displayed on the menu item.
	 */
	public abstract String getLabel();

	/**
	 * Static entry point through which the listener reaches the private onRemove.
	 */
	static void doRemove(RemoveMenuItem menu) {
		menu.onRemove();
	}

}
