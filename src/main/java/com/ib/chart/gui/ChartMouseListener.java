/*
 * On a mouse click, activates the chart held by the owning PriceAxisPanel; clicks do nothing while
 * that panel reports no chart.
 */
package com.ib.chart.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ChartMouseListener extends MouseAdapter {

  final ChartContainer series;
  final PriceAxisPanel owner;

  ChartMouseListener(PriceAxisPanel owner, ChartContainer series) {
    this.owner = owner;
    this.series = series;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    if (owner.getChart() == null) {
      return;
    }
    owner.getChart().activate();
  }
}
