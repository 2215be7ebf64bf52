/*
 * Watches the owner panel's chart and time-and-sales check boxes and does nothing while either one
 * is still selected.
 */
package chart.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MutualCheckBoxListener implements ActionListener {
	
	final SettingsPanel owner;

	MutualCheckBoxListener( SettingsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		if (SettingsPanel.getChartBox( owner).isSelected())
			return;
		if (SettingsPanel.getTimeSalesBox( owner).isSelected())
			return;

		// keep at least one of the two boxes selected
		Object source = event.getSource();
		// Clearing time-and-sales re-checks chart; clearing any other box re-checks
		// time-and-sales.
		if (source == SettingsPanel.getTimeSalesBox( owner))
			SettingsPanel.getChartBox( owner).setSelected(true);
		else
			SettingsPanel.getTimeSalesBox( owner).setSelected(true);
	}
}
