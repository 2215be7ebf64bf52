package com.ib.chart.settings.gui;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

public class ChartSettingsLauncher {
    private JDialog dialog;

    static JDialog getDialog(ChartSettingsLauncher launcher) {
        return launcher.dialog;
    }

    /**
     * Shows the launcher's dialog once the current event is done.
     */
    static void handleAction(ChartSettingsLauncher launcher) {
        SwingUtilities.invokeLater(new ShowDialogTask(launcher));
    }
}
