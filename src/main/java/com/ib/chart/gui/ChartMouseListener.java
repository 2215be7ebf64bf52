package com.ib.chart.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ChartMouseListener extends MouseAdapter {

  final ChartContainer series;
  final PriceAxisPanel owner;

  ChartMouseListener(PriceAxisPanel owner1, ChartContainer series1) {
    owner = owner1;
    series = series1;
  }

  /**
   * Activates the owner's chart on click. Does nothing while no chart is attached.
   */
  @Override
  public void mouseClicked(MouseEvent e) {
    if (owner.getChart() == null) {
      return;
    }
    owner.getChart().activate();
  }
}
