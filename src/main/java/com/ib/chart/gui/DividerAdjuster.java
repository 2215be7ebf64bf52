/*
 * Runnable that moves a split pane's stored last divider location by an offset, and writes it only
 * when the result differs from the current location.
 */
package com.ib.chart.gui;

class DividerAdjuster implements Runnable
{
	final ResizableSplitPane splitPane;
	final int offset;

	DividerAdjuster(final ResizableSplitPane splitPane_, final int offset_) {
		splitPane = splitPane_;
		offset = offset_;
	}

	@Override
	public void run() {
		int dividerLocation = splitPane.getLastDividerLocation()+offset;
		if ( splitPane.getDividerLocation() != dividerLocation) {
			splitPane.setLastDividerLocation( dividerLocation);
		}
	}
	
}
