/*
 * On each action event, reloads the template list of its ChartTemplateDialog through the dialog's
 * static reloadTemplatesOf.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener implements ActionListener {
    final ChartTemplateDialog dialog;

    OwnerActionListener(ChartTemplateDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        ChartTemplateDialog.reloadTemplatesOf(this.dialog);
    }
}
