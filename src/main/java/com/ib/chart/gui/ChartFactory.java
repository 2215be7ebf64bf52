/*
 * Static factory over shared chart settings: builds either a ChartPanel4 controller for a
 * ChartWindow or an EmbeddedChart placed in a ChartWindowHost.
 */
package com.ib.chart.gui;

import com.ib.chart.ChartWindow;
import com.ib.chart.ChartWindowHost;
import com.ib.chart.embedded.EmbeddedChart;

import belvalio.chart.TwsChartSettings;

public class ChartFactory {

  public static ChartPanel4 createWindowController(
      TwsChartSettings settings, ChartWindow window) {
    return new ChartPanel4(settings, window);
  }

  public static EmbeddedChart createEmbeddedChart(
      TwsChartSettings settings, ChartWindowHost host) {
    return new EmbeddedChart(settings, host);
  }
}
