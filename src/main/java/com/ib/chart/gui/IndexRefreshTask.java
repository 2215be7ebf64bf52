/*
 * When run, subscribes the owning IndexComparisonsPage to the shared IndexManager instance.
 */
package com.ib.chart.gui;

import index.IndexManager;

class IndexRefreshTask implements Runnable {

  IndexRefreshTask(IndexComparisonsPage owner) {
    this.owner = owner;
  }

  public void run() {
    IndexManager.getInstance().subscribe(owner);
  }

  final IndexComparisonsPage owner;
}
