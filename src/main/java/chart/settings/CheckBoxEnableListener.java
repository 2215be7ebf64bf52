/*
 * On each action event, enables the owner panel's dependent field exactly when its enable check
 * box is selected.
 */
package chart.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckBoxEnableListener	implements ActionListener {
	
	final SettingsPanel owner;

	CheckBoxEnableListener( SettingsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		SettingsPanel.getDependentField( owner).setEnabled( SettingsPanel.getEnableBox( owner).isSelected());
	}
}
