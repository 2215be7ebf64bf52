/*
 * Presents a graph-settings flag as a chart setting option in inverted form: it reports enabled
 * when the flag is off. Each setEnabled call flips the flag and ignores the settings passed in.
 */
package com.ib.chart.charting.plot;

import com.ib.chart.charting.ChartSettingOption;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

class ToggleInvertedOption extends ChartSettingOption {

   final PlotController plot;

   ToggleInvertedOption(PlotController plot, String category, String display) {
      super(category, display);
      this.plot = plot;
   }

   @Override
   public boolean isEnabled(TwsChartSettings settings) {
      return !PlotController.getGraphSettings(plot).isOptionEnabled();
   }

   @Override
   public void setEnabled(TwsChartSettings settings) {
      TwsGraphSettings graphSettings = PlotController.getGraphSettings(plot);
      graphSettings.setOptionEnabled(!PlotController.getGraphSettings(plot).isOptionEnabled());
   }
}
