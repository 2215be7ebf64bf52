/*
 * On each action event, runs ChartTemplateDialog.browseOf for its dialog; the event's details are
 * not used.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetOwnerListener implements ActionListener {
    final ChartTemplateDialog dialog;

    ResetOwnerListener(ChartTemplateDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        ChartTemplateDialog.browseOf(this.dialog);
    }
}
