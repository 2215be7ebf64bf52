/*
 * Click handler for the roll button that starts the rollover load in editable mode, where
 * DeferredDialogTask passes false instead.
 */
package feature.optionhedger.rollover;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDialogListener implements ActionListener {

	final RolloverPanel panel;

	OpenDialogListener(final RolloverPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(final ActionEvent e) {
		RolloverPanel.openDialog(panel, true);
	}
}
