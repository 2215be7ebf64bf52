/*
 * Hides the IndexComparisonsPage's loading panel, then builds that page's panels, in that order.
 */
package com.ib.chart.gui;

class HideWindowTask implements Runnable {

  final IndexComparisonsPage owner;

  HideWindowTask(IndexComparisonsPage owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    IndexComparisonsPage.getLoadingPanel(owner).setVisible(false);
    IndexComparisonsPage.buildPanelsFor(owner);
  }
}
