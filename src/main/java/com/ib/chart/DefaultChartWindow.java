/*
 * A ChartWindowBase whose one override hands out ChartSettingsWizard's shared default config.
 */
package com.ib.chart;

import chart.settings.ChartWindowConfig;

class DefaultChartWindow extends ChartWindowBase {
   @Override
   public ChartWindowConfig getWindowConfig() {
      return ChartSettingsWizard.getDefaultConfig();
   }
}
