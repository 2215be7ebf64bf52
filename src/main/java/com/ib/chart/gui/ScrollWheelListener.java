package com.ib.chart.gui;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class ScrollWheelListener implements MouseWheelListener
{
	final ChartContainer window;

	ScrollWheelListener(final ChartContainer window) {
		this.window = window;
	}

	public void mouseWheelMoved(final MouseWheelEvent mouseWheelEvent) {
		// One scroll step per wheel event, in the direction of the rotation
		int scrollDown = mouseWheelEvent.getWheelRotation() < 0 ? -1 : 1;
		scrollDown *= window.getScrollStep();
		// The scroll bar clamps the value to its own range.
		ChartContainer.getScrollBar(window).setValue( ChartContainer.getScrollBar(window).getValue()+scrollDown);
	}
}
