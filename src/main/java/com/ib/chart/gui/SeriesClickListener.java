/*
 * Toggles the ChartContainer scroll bar reached through the PriceAxisPanel's owner on each click:
 * it collapses the bar when it is expanded and expands it otherwise.
 */
package com.ib.chart.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SeriesClickListener extends MouseAdapter {

  final ChartContainer series;
  final PriceAxisPanel owner;

  SeriesClickListener(PriceAxisPanel owner, ChartContainer series) {
    this.owner = owner;
    this.series = series;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    if (ChartContainer.getScrollBar(owner.owner).isExpanded()) {
      ChartContainer.getScrollBar(owner.owner).collapse();
      return;
    }

    ChartContainer.getScrollBar(owner.owner).expand();
  }
}
