package com.ib.chart.gui;

import index.IndexManager;

class IndexRefreshTask implements Runnable {

  IndexRefreshTask(ChartWindowHolder owner1) {
    owner = owner1;
  }

  /**
   * Subscribes the owner to index updates when run.
   */
  public void run() {
    IndexManager.getInstance().subscribe(owner);
  }

  final ChartWindowHolder owner;
}
