/*
 * Action listener that toggles the owning settings panel's expanded state on any action event.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener implements ActionListener {
    final SettingsPanel owner;

    ResetActionListener(SettingsPanel settingsPanel)
    {
        this.owner = settingsPanel;
    }

    @Override
    public void actionPerformed( ActionEvent e) {
        SettingsPanel.toggleExpandedOf( owner);
    }
}
