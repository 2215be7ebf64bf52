/*
 * A runnable that swaps the dialog for the chart window. It hides the given dialog first and then
 * makes the chart window visible, in that order.
 */
package com.ib.chart;

import javax.swing.JDialog;

class HideDialogShowWindowRunnable implements Runnable {

    final ChartSettingsWizard owner;
    final JDialog dialog;
    final ChartWindow window;
    
    HideDialogShowWindowRunnable(ChartSettingsWizard owner, JDialog dialog, ChartWindow window) {
        this.owner = owner;
        this.dialog = dialog;
        this.window = window;
    }

    public void run() {
        dialog.setVisible(false);
        window.setVisible(true);
    }
    
}
