/*
 * Shows the panel it was given only while the owner's expiration combo holds
 * ExpirationDuration.NEAREST, and hides it for any other choice; it runs on every action event
 * from that combo.
 */
package feature.optionhedger.rollover;

import feature.optionhedger.ExpirationDuration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import veldaren.FlowPanel;

class ExpirationListener implements ActionListener {
	
	final FlowPanel panel;
	final RolloverPanel owner;

	ExpirationListener(final RolloverPanel owner, final FlowPanel panel) {
		this.owner = owner;
		this.panel = panel;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		panel.setVisible(RolloverPanel.getExpirationCombo(owner).getSelectedItem() == ExpirationDuration.NEAREST);
	}
	
}
