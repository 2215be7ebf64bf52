package com.ib.chart.integratedticket;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The ticket frame's listener: the chart's title tip is hidden while the frame is inactive or
 * iconified.
 */
public class TicketWindowAdapter extends WindowAdapter
{
	final IntegratedTicketWindow window;

	TicketWindowAdapter(IntegratedTicketWindow window) { this.window = window; }

	@Override
	public void windowDeactivated(WindowEvent e) { IntegratedTicketWindow.getTitleBarOf( window).hideTip(); }

	@Override
	public void windowIconified(WindowEvent e) { IntegratedTicketWindow.getTitleBarOf( window).hideTip(); }
}
