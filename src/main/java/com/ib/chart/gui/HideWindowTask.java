package com.ib.chart.gui;

class HideWindowTask implements Runnable {

  final ChartWindowHolder owner;

  HideWindowTask(ChartWindowHolder owner1) {
    owner = owner1;
  }

  /**
   * Hides the loading panel, then builds the owner's panels.
   */
  @Override
  public void run() {
    ChartWindowHolder.getLoadingPanel(owner).setVisible(false);
    ChartWindowHolder.buildPanelsFor(owner);
  }
}
