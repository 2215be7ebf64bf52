package com.ib.chart.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Listener for handling when the window closes and toggling the crosshair off.
 */
class CrosshairCloseListener extends WindowAdapter {
	
	private final ToolTipWindow tipWindow;
	
	/**
	 * Constructor
	 * @param window
	 */
	CrosshairCloseListener(ToolTipWindow window) {
		this.tipWindow = window;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
	 */
	@Override
	public void windowClosing(WindowEvent e) {
		// Assumes the tool tip window has not been destroyed, since destroyTip clears the chart.
		ChartModel model = ToolTipWindow.getChart( tipWindow).getChartModel();
		
		if ( model == null)
			return;

		// if the crosshair is on, toggle it off as we close the window
		boolean b = model.getView().getCrosshair().isVisible();
		
		if ( b) {
			// The crosshair is toggled only when both the view shows it and the toggle action is
			// selected, so the two stay in step.
			b = ToolTipWindow.getChart( tipWindow).getChart().getCrosshairAction().isSelected();
			
			if ( b)
				ToolTipWindow.getChart( tipWindow).onToggleCrosshair();
		}
	}
}
