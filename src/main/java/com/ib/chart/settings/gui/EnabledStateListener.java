/*
 * Keeps a dependent control's enabled state in step with a toggle in the settings dialog: the
 * control is enabled only when the toggle is both enabled and selected.
 */
package com.ib.chart.settings.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import trader.common.document.DocumentControl;

class EnabledStateListener implements ChangeListener {
   final ChartSettingsDialogs dialog;

   EnabledStateListener(ChartSettingsDialogs dialog) {
      this.dialog = dialog;
   }

   public void stateChanged(ChangeEvent ce) {
      DocumentControl doc = ChartSettingsDialogs.getDependentControl(this.dialog);
      // A disabled toggle forces the control off, whatever its selected state.
      if (!ChartSettingsDialogs.getEnableToggle(this.dialog).isEnabled()) {
         doc.setEnabled(false);
         return;
      }

      doc.setEnabled(ChartSettingsDialogs.getEnableToggle(this.dialog).isSelected());
   }
}
