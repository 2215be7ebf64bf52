/*
 * Deferred step of chart setup: it applies the configured dashboard visibility, then marks the
 * ticket frame's chart as ready.
 */
package com.ib.chart.integratedticket;

class DashboardRefreshTask implements Runnable
{
	final IntegratedTicketWindow frame;
	
	DashboardRefreshTask(IntegratedTicketWindow frame) { this.frame = frame; }
	
	@Override
	public void run() 
	{
		frame.setDashboardVisible( frame.getChartWindowConfig().isDashboardVisible());
		
		IntegratedTicketWindow.getFrameOf(frame).setChartReady( true);
	}
};
