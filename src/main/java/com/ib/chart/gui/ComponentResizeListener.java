/*
 * Forwards the observed component's resize and move events to ChartInternalFrame.resizeTo and
 * moveTo, each time passing the frame's current chart panel.
 */
package com.ib.chart.gui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ComponentResizeListener extends ComponentAdapter {
  final ChartInternalFrame frame;

  ComponentResizeListener(ChartInternalFrame frame) {
    super();
    this.frame = frame;
  }

  @Override
  public void componentResized(ComponentEvent e) {
    ChartInternalFrame.resizeTo(this.frame, this.frame.getChartPanel());
  }

  @Override
  public void componentMoved(ComponentEvent e) {
    ChartInternalFrame.moveTo(this.frame, this.frame.getChartPanel());
  }
}
