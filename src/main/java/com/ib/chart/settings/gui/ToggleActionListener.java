/*
 * On every action event, marks its ChartSettingsDialogs active through setActive; it only ever
 * passes true.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleActionListener implements ActionListener {
    final ChartSettingsDialogs dialogs;

    ToggleActionListener(ChartSettingsDialogs dialogs) {
        this.dialogs = dialogs;
    }

    public void actionPerformed(ActionEvent event) {
        ChartSettingsDialogs.setActive(this.dialogs, true);
    }
}
