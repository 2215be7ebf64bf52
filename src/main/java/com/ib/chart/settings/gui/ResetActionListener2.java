/*
 * Action listener that calls onSetToDefault on the chart color settings panel it holds whenever
 * the action fires.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener2 implements ActionListener {
   final ChartColorSettingsPanel panel;

   ResetActionListener2(ChartColorSettingsPanel panel) {
      this.panel = panel;
   }

   public void actionPerformed(ActionEvent e) {
      this.panel.onSetToDefault();
   }
}
