package com.ib.chart.gui;

import jclient.Contract2;

import trader.common.ContractProvider;

/**
 * Supplies the panel contract model's current contract, read again on every call.
 */
class SessionSource implements ContractProvider {
  final ChartPanel3 panel;

  SessionSource(ChartPanel3 panel) {
    super();
    this.panel = panel;
  }

  public Contract2 getEntry() {
    return this.panel.getContractModel().getCurrentContract();
  }
}
