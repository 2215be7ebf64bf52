package com.ib.chart.timesales;

import com.ib.chart.data.ZoomableChartModel;

import jclient.Contract2;

/**
 * The realtime stream of the trades of a time and sales panel's contract (see TimeSalesSubscription).
 */
public class TradeTimeSales extends TimeSalesSubscription {
  public TradeTimeSales(TimeSalesTableModel tableModel, Contract2 contract, ZoomableChartModel chartModel) {
    super(tableModel, contract);
  }
}
