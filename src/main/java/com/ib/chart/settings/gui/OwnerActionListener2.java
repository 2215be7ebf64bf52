/*
 * Forwards each action event to ChartSettingsLauncher.handleAction for its owner launcher; the
 * event itself is ignored.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener2 implements ActionListener {
	final ChartSettingsLauncher owner;

    OwnerActionListener2(ChartSettingsLauncher owner) {
		this.owner = owner;
	}

    @Override
    public void actionPerformed(ActionEvent e) {
        ChartSettingsLauncher.handleAction(owner);
    }
}
