/*
 * Change listener that asks its settings dialog to refresh its state, through
 * ChartSettingsDialogs.refreshState, on every change event.
 */
package com.ib.chart.settings.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChartStateListener implements ChangeListener {
   final ChartSettingsDialogs dialog;

   ChartStateListener(ChartSettingsDialogs dialog) {
      this.dialog = dialog;
   }

   public void stateChanged(ChangeEvent e) {
      ChartSettingsDialogs.refreshState(this.dialog);
   }
}
