/*
 * Repaints the owner's overlay label whenever a scrollbar this listener is registered on changes
 * its value.
 */
package veldaren;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ScrollRepaintListener implements AdjustmentListener {
	final ScrollOverlayPane owner;

	ScrollRepaintListener(ScrollOverlayPane owner) {
		this.owner = owner;
	}
	
	public void adjustmentValueChanged(AdjustmentEvent e) {
		ScrollOverlayPane.getOverlayLabel(owner).repaint();
	}
}
