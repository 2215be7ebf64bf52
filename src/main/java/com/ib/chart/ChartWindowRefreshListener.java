/*
 * Responds to each chart panel change by calling update on that panel's own chart; the stored
 * ChartWindow takes no part in it.
 */
package com.ib.chart;

import com.ib.chart.gui.ChartPanel4;
import com.ib.chart.gui.ChartPanelListener;

class ChartWindowRefreshListener implements ChartPanelListener {
   final ChartWindow chartWindow;

   ChartWindowRefreshListener(ChartWindow chartWindow) {
      this.chartWindow = chartWindow;
   }

   public void chartPanelChanged(ChartPanel4 panel) {
      panel.getChart().update();
   }
}
