/*
 * Tracks the mouse button on a chart internal frame: a press marks the frame pressed, and a
 * release calls its release handler.
 */
package com.ib.chart.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PressHoldListener extends MouseAdapter {
	final ChartInternalFrame owner;

	PressHoldListener(ChartInternalFrame owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		ChartInternalFrame.setPressed(this.owner, true);
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		ChartInternalFrame.release(this.owner);
	}
}
