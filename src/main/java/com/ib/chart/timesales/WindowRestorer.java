package com.ib.chart.timesales;

import belvalio.WindowConfiguration;

import trader.common.RequestSink;

/**
 * Rebuilds a saved time and sales window through its factory.
 */
public class WindowRestorer implements trader.common.factory.WindowRestorer {
  private final TimeSalesWindow factory;

  public WindowRestorer(TimeSalesWindow factory) {
    this.factory = factory;
  }

  public void restore(WindowConfiguration configuration, RequestSink sink) {
    TimeSalesWindow.restoreWith(factory, configuration, sink);
  }
}
