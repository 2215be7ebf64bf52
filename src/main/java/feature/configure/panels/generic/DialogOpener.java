/*
 * Opens the HotkeyHandler window when an action fires: the window is packed to its preferred size,
 * placed by StringUtils.placeWindow, and then made visible.
 */
package feature.configure.panels.generic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jutils.StringUtils;

class DialogOpener implements ActionListener {
	final HotkeyHandler dialog;

	DialogOpener(HotkeyHandler dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.pack();
		StringUtils.placeWindow(dialog);
		dialog.setVisible(true);
	}
}
