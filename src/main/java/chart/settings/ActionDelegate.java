/*
 * Any action event on the owner panel's control triggers SettingsPanel.resetSelection for that
 * panel; the event itself is ignored.
 */
package chart.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegate implements ActionListener {
	
	final SettingsPanel owner;

	ActionDelegate( SettingsPanel owner) {
		this.owner = owner;
	}
	
	@Override public void actionPerformed(ActionEvent event) {
		SettingsPanel.resetSelection( owner);
	}
}
