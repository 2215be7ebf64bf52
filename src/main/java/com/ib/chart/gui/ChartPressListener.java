/*
 * On mouse press, asks PriceAxisPanel for the clickable area under the pointer and runs that
 * area's click action; presses outside any area are ignored.
 */
package com.ib.chart.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ChartPressListener extends MouseAdapter {

  final ChartContainer series;
  final PriceAxisPanel owner;

  ChartPressListener(PriceAxisPanel owner, ChartContainer series) {
    this.owner = owner;
    this.series = series;
  }

  @Override
  public void mousePressed(MouseEvent e) {
    final ChartMouseArea area = PriceAxisPanel.findHitAreaFor(owner, e);
    if (area == null) return;
    area.onClick();
  }
}
