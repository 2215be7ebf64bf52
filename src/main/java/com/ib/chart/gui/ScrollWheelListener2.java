/*
 * Scrolls the owning panel's scroll bar by one unit or one block per wheel event, depending on the
 * event's scroll type.
 */
package com.ib.chart.gui;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.BoundedRangeModel;

class ScrollWheelListener2 implements MouseWheelListener {

  final ChartPanel3 owner;

  ScrollWheelListener2(ChartPanel3 owner) {
    this.owner = owner;
  }

  public void mouseWheelMoved(MouseWheelEvent e) {
    // Only the sign of the rotation is used. Example: unit scrolling, a unit increment of 3 and a
    // rotation of -2 lower the value by 3, not 6.
    final int direction = (e.getWheelRotation() < 0) ? -1 : 1;
    final int type = e.getScrollType();
    final int increment =
        (type == MouseWheelEvent.WHEEL_UNIT_SCROLL)
            ? owner.getScrollBar().getUnitIncrement()
            : owner.getScrollBar().getBlockIncrement();
    final BoundedRangeModel model = owner.getScrollBar().getModel();
    model.setValue(model.getValue() + direction * increment);
  }
}
