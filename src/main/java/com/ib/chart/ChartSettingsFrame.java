/*
 * Adapts ChartSettingsDialog so that ChartSettingsWizard can embed its content pane. It parents
 * itself to the AppContext main window, backs itself with a DefaultChartWindow, compacts the
 * settings panel with a borderless body, and adds components to the content pane's center.
 */
package com.ib.chart;

import com.ib.chart.settings.gui.ChartSettingsDialog;

import javax.swing.JComponent;
import javax.swing.JRootPane;

import belvalio.chart.TwsChartSettings;

class ChartSettingsFrame extends ChartSettingsDialog {
   public ChartSettingsFrame(TwsChartSettings settings) {
      super(ChartSettingsWizard.getChartSettingsStatic().getMainWindow(), settings, null, new DefaultChartWindow());
      this.getSettingsPanel().compact();
      this.getSettingsPanel().getBody().setBorder(null);
   }

   @Override
   public JRootPane getRootPane() {
      return this.rootPane;
   }

   @Override
   public void addComponent(JComponent component) {
      this.getContentPane().add(component, "Center");
   }

}
