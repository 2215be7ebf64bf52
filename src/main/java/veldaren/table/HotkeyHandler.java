package veldaren.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The action of one node of a tree menu: choosing it puts the node in the popup's SELECTED_NODE
 * client property (the popup hands it to its owner) and closes the popup.
 */
public class HotkeyHandler extends AbstractAction {
	public static final String SELECTED_NODE = "selectedNode";

	private final JPopupMenu popup;
	private final MenuContext node;

	HotkeyHandler(JPopupMenu popup, MenuContext node) {
		super(node.getLabel());
		this.popup = popup;
		this.node = node;
	}

	public void actionPerformed(ActionEvent e) {
		popup.putClientProperty(SELECTED_NODE, node);
		popup.setVisible(false);
	}

	public JMenuItem createMenuItem() {
		return new JMenuItem(this);
	}

	static MenuContext getNode(HotkeyHandler handler) {
		return handler.node;
	}
}
