/*
 * Calls onTimeSales on the window's chart model each time the toggle turns on; turning it off runs
 * nothing.
 */
package com.ib.chart;

import feature.selector.menu.ToggleListener;

class TimeSalesMenuListener implements ToggleListener {
   final ChartWindow chartWindow;

   TimeSalesMenuListener(ChartWindow chartWindow) {
      this.chartWindow = chartWindow;
   }

   public void onToggled(boolean isToggled) {
      if(isToggled) {
         this.chartWindow.getChartModel().onTimeSales();
      }

   }
}
