package com.ib.chart.timesales;

import com.ib.chart.data.ZoomableChartModel;

import jclient.Contract2;

import belvalio.chart.TwsGraphSettings;

import jutils.StringUtils;

/**
 * The realtime stream of the quotes (bids and asks) of a time and sales panel's contract. No stream form is
 * known here, so subscribing keeps what was asked and logs it; the table shows the loaded history.
 */
public class QuoteTimeSales extends TimeSalesSubscription {
  private final TimeSalesTableModel tableModel;
  private final Contract2 contract;
  private final ZoomableChartModel chartModel;
  private TwsGraphSettings graphSettings;
  private long startTime;

  public QuoteTimeSales(TimeSalesTableModel tableModel, Contract2 contract, ZoomableChartModel chartModel) {
    this.tableModel = tableModel;
    this.contract = contract;
    this.chartModel = chartModel;
  }

  public void subscribe(TwsGraphSettings graphSettings, long startTime) {
    this.graphSettings = graphSettings;
    this.startTime = startTime;
    StringUtils.info("No realtime stream of quotes (bids and asks) for " + contract + " from " + startTime);
  }

  public void unsubscribe() {
    graphSettings = null;
  }

  public void reset() {
    startTime = 0L;
  }
}
