/*
 * Handles a click on a TimePeriodCheckBox: in MarkerContextMenu.mode 0 a flagged box is applied as
 * a check box and returns at once, while an unflagged box makes its period the panel's selected
 * data. The panel is then refreshed; in other modes only the refresh runs.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimePeriodActionListener implements ActionListener {
    final SettingsPanel owner;
    final TimePeriodCheckBox item;

    TimePeriodActionListener(TimePeriodCheckBox checkBox, SettingsPanel panel) {
        this.item = checkBox;
        this.owner = panel;
    }

    public void actionPerformed(ActionEvent event) {
        int mode = MarkerContextMenu.mode;
        if (mode == 0) {
            if (TimePeriodCheckBox.isFlag(this.item)) {
                SettingsPanel.applyCheckBox(this.item.owner, this.item);
                return;
            }

            SettingsPanel.setSelectedData(this.item.owner, TimePeriodCheckBox.getPeriod(this.item));
        }

        SettingsPanel.refreshPanel(this.item.owner);
    }
}
