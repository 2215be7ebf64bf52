/*
 * Action listener that applies the custom check box when no time period is set, then enables the
 * account combo and the add button only if the resulting time period is not a fixed range.
 */
package com.ib.chart.charting.gui;

import solleza.settings.TimePeriod;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimePeriodEnabledListener implements ActionListener {
    final SettingsPanel owner;

    TimePeriodEnabledListener(SettingsPanel settingsPanel)
    {
        this.owner = settingsPanel;
    }

    @Override
    public void actionPerformed( ActionEvent e) {
        if( !SettingsPanel.hasTimePeriod( owner))
            SettingsPanel.applyCheckBox( owner,
                    SettingsPanel.getCustomCheckBox( owner));
        boolean enabled = TimePeriod.isFixedRange(
                SettingsPanel.settingsOf( owner).getTimePeriod());
        enabled = !enabled;
        SettingsPanel.getAccountCombo( owner).setEnabled( enabled);
        SettingsPanel.getAddButton( owner).setEnabled( enabled);
    }
}
