package com.ib.chart.timesales;

import com.ib.chart.data.ZoomableChartModel;

import jclient.Contract2;

/**
 * The realtime stream of a time and sales panel's contract that uses quotes (see TimeSalesSubscription).
 */
public class QuoteTimeSales extends TimeSalesSubscription {
  public QuoteTimeSales(TimeSalesTableModel tableModel, Contract2 contract, ZoomableChartModel chartModel) {
    super(tableModel, contract);
  }
}
