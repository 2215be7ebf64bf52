/*
 * Forwards each action event from a DialogButton to ChartSettingsDialog.onCheckBoxToggled for that
 * button's dialog; the event itself is ignored.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogButtonListener implements ActionListener {
    final DialogButton dialog;

    DialogButtonListener(DialogButton dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        ChartSettingsDialog.onCheckBoxToggled(this.dialog.dialog);
    }
}
