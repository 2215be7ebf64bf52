package com.ib.chart.gui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Saves a chart frame's bounds as the user moves or resizes it; a move or resize while the mouse is held on the frame is the user's, which the frame's release lays out as custom tiling. */
class FrameBoundsListener extends ComponentAdapter {

  final ChartInternalFrame owner;

  FrameBoundsListener(ChartInternalFrame owner) {
    this.owner = owner;
  }

  @Override
  public void componentMoved(ComponentEvent e) {
    owner.saveBounds();
    if (ChartInternalFrame.isPressed(owner))
      ChartInternalFrame.setWasSelected(owner, true);
  }

  @Override
  public void componentResized(ComponentEvent e) {
    owner.saveBounds();
    if (ChartInternalFrame.isPressed(owner))
      ChartInternalFrame.setResizing(owner, true);
  }
}
