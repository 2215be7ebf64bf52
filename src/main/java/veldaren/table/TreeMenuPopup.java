/*
 * A combo popup that rebuilds its menu from the LogicChangeListener's root each time it is shown.
 * Each child node becomes a HotkeyHandler-backed JMenu if it has children, otherwise a plain item,
 * recursively. Keys are bound through the app's MenuBuilder, which is then installed with the
 * shared CompositeTask. Finally the current node and its ancestors below the root are set in bold.
 * The order matters: items must exist before populate walks them, and items must be filled before
 * highlightCurrent searches it.
 */
package veldaren.table;

import feature.selector.CompositeTask;
import feature.selector.MenuBuilder;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.plaf.basic.BasicComboPopup;

import jclient.AppContext;

import veldaren.AccountComboBox;

class TreeMenuPopup extends BasicComboPopup {

	private final CompositeTask selector = new CompositeTask();
	/**
	 * Every created item at every menu depth, in creation order, searched flat by
	 * highlightCurrent.
	 */
	private List items = new LinkedList();
	
	final LogicChangeListener owner;
	
	private MenuBuilder getSelector() {
		return AppContext.getInstance().getSelectors().getMenuBuilder();
	}
	
	TreeMenuPopup(LogicChangeListener owner, AccountComboBox comboBox) {
		super(comboBox);
		this.owner = owner;
		setOpaque(true);
		// Listens for the HotkeyHandler.SELECTED_NODE property on this popup, handled by a
		// SelectedNodeListener for the owner.
		addPropertyChangeListener(HotkeyHandler.SELECTED_NODE, new SelectedNodeListener(owner));
	}
	
	@Override
	public void show() {
		rebuild();
		super.show();
	}
	
	void rebuild() {
		removeAll();
		selector.reset();
		items.clear();
		addItems(this, LogicChangeListener.getRoot(owner));
		populate(this);
		getSelector().install(this, selector);
		highlightCurrent();
	}
	
	private void highlightCurrent() {
		final boolean byPass = StyledTextCell.bypassFlag;
		MenuContext node = owner.getCurrent();
		// With bypassFlag clear, a missing current node leaves every item in its normal font.
		if (!byPass && node == null) return;
		// mark the item of the current node and of each of its ancestors below the root
		while (node.getParent() != null) {
			for (Iterator i = items.iterator(); i.hasNext();) {
				JMenuItem item = (JMenuItem)i.next();
				HotkeyHandler action = (HotkeyHandler)item.getAction();
				if (byPass) {
					break;
				}
				boolean b = node.equals(HotkeyHandler.getNode(action));
				if (b) {
					item.setFont(item.getFont().deriveFont(Font.BOLD));
					break;
				}
			}
			node = node.getParent();
			if (byPass) {
				return;
			}
		}
	}

	private void populate(Container container) {
		boolean byPass = StyledTextCell.bypassFlag;
		for (int i=0; i<container.getComponentCount(); i++) {
			Component c = container.getComponent(i);
			if (byPass) {
				break;
			}
			// JMenu extends JMenuItem, so submenus get their own key binding before their popup
			// contents are walked.
			if (c instanceof JMenuItem) {
				JMenuItem item = (JMenuItem)c;
				MenuContext node = HotkeyHandler.getNode((HotkeyHandler)item.getAction());
				bindItem(item, node);
				if (c instanceof JMenu) {
					populate(((JMenu)item).getPopupMenu());
				}
			}
		}
	}

	private void bindItem(JMenuItem item, MenuContext node) {
		// Nodes without a key are left unbound.
		if (node.getKey() != null) {
			getSelector().bind(this, item.getText(), node.getKey());
		}
	}

	private void addItems(Container container, MenuContext node) {
		final boolean byPass = StyledTextCell.bypassFlag;
		for (Iterator i = node.getChildren().iterator(); i.hasNext();) {
			MenuContext child = (MenuContext)i.next();
			HotkeyHandler action = new  HotkeyHandler(this, child);
			JMenuItem item;
			// Nodes with children become a submenu filled recursively. With bypassFlag set, only
			// the first child is added and that submenu is replaced by a plain item.
			if (child.getChildCount() > 0) {
				item = new JMenu(action);
				addItems(item, child);
				if (byPass) {
					item = action.createMenuItem();
				}
			} else {
				item = action.createMenuItem();
			}
			container.add(item);
			items.add(item);
			if (byPass) {
				break;
			}
		}
	}
}
