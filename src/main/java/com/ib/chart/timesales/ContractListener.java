package com.ib.chart.timesales;

import jclient.Contract2;

import jutils.StringUtils;

import trader.common.RequestSink;
import trader.common.data.ContractCallback;

/**
 * Opens the restored time and sales window once its saved contract is resolved.
 */
public class ContractListener implements ContractCallback {
  private final TimeSalesWindow factory;
  private final RequestSink sink;

  public ContractListener(TimeSalesWindow factory, RequestSink sink) {
    this.factory = factory;
    this.sink = sink;
  }

  public void onContract(Contract2 result) {
    factory.openWith(result, sink);
  }

  public void onError(String reason) {
    StringUtils.error("Time and sales window not restored: " + reason);
  }
}
