/*
 * Each action event it receives calls the static TimeSalesColorsPanel.restoreFrom with the owner
 * panel given at construction; the event itself is ignored.
 */
package chart.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The Restore defaults button of a TimeSalesColorsPanel.
 */
class RestoreDefaultsListener implements ActionListener {

	final TimeSalesColorsPanel owner;

	RestoreDefaultsListener(TimeSalesColorsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		TimeSalesColorsPanel.restoreFrom(owner);
	}
}
