/*
 * When the chart's internal frame is restored from its iconified state, refreshes the chart that
 * ChartInternalFrame.getChart returns for that frame.
 */
package com.ib.chart.gui;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

class FrameDeiconifiedListener extends InternalFrameAdapter {

  final ChartInternalFrame owner;

  FrameDeiconifiedListener(ChartInternalFrame owner) {
    this.owner = owner;
  }

  @Override
  public void internalFrameDeiconified(InternalFrameEvent e) {
    ChartInternalFrame.getChart(owner).refresh();
  }
}
