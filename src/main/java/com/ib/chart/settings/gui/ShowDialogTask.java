/*
 * Makes the launcher's dialog visible when run; the dialog is looked up at run time, not at
 * construction.
 */
package com.ib.chart.settings.gui;

class ShowDialogTask implements Runnable {
   final ChartSettingsLauncher owner;

    ShowDialogTask(ChartSettingsLauncher owner) {
      this.owner = owner;
   }

    public void run() {
      ChartSettingsLauncher.getDialog(this.owner).setVisible(true);
   }
}
