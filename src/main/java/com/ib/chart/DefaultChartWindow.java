package com.ib.chart;

import cybezo.settings.ChartWindowConfig;

class DefaultChartWindow extends ChartWindowBase {
   @Override
   public ChartWindowConfig getWindowConfig() {
      return ChartSettingsWizard.getDefaultConfig();
   }
}
