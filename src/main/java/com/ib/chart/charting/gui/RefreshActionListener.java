package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enables or disables the border fields of the text annotation dialog as its border box changes.
 */
class RefreshActionListener implements ActionListener {
    final TextAnnotationDialog dialog;

    RefreshActionListener(TextAnnotationDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        TextAnnotationDialog.refreshEnabled(dialog);
    }
}
