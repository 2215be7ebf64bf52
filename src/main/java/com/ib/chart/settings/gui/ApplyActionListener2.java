/*
 * Forwards the button action to the settings dialog it was built with, calling
 * ChartSettingsDialogs.applyChanges on it each time the action fires.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyActionListener2 implements ActionListener {
   final ChartSettingsDialogs dialog;

   ApplyActionListener2(ChartSettingsDialogs dialog) {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent e) {
      ChartSettingsDialogs.applyChanges(this.dialog);
   }
}
