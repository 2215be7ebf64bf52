package com.ib.chart.gui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Saves a chart frame's bounds as the user moves or resizes it. */
class FrameBoundsListener extends ComponentAdapter {

  final ChartInternalFrame owner;

  FrameBoundsListener(ChartInternalFrame owner1) {
    owner = owner1;
  }

  @Override
  public void componentMoved(ComponentEvent e) {
    owner.saveBounds();
  }

  @Override
  public void componentResized(ComponentEvent e) {
    owner.saveBounds();
  }
}
