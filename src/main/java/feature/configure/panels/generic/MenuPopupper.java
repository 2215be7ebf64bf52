/*
 * Builds a fresh two-item popup on every mouse press over the button; both items call back into
 * the ConfigurationPanel, one through expandAll and one through refreshView(false).
 */
package feature.configure.panels.generic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import ji18n.Language;

/**
 * Shows the configuration tree's menu under its button when the button is pressed: expand every
 * node, or reload the tree.
 */
public class MenuPopupper extends MouseAdapter {
	private final ConfigurationPanel panel;
	private final JButton button;

	public MenuPopupper(ConfigurationPanel panel, JButton button) {
		this.panel = panel;
		this.button = button;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// A disabled button still receives mouse events, so this check keeps the menu from opening
		// then.
		if (!button.isEnabled()) {
			return;
		}
		JPopupMenu menu = new JPopupMenu();
		JMenuItem expand = new JMenuItem(Language.getString("Expand_All"));
		expand.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				panel.expandAll();
			}
		});
		menu.add(expand);
		JMenuItem refresh = new JMenuItem(Language.getString("Refresh"));
		refresh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				panel.refreshView(false);
			}
		});
		menu.add(refresh);
		// An x of 0 lines up the left edges, and a y of the button's height puts the menu's top at
		// the button's bottom edge.
		menu.show(button, 0, button.getHeight());
	}
}
