/*
 * Marks the frame at the window's selected index as selected unless the window is shutting down.
 * In mode 0 an index at or past the end of the tab list is skipped; a vetoed selection is logged
 * rather than thrown.
 */
package com.ib.chart;

import java.beans.PropertyVetoException;

import jutils.StringUtils;

/** Selects the frame at the chart window's selected index */
class SelectPaneTask implements Runnable {

    final ChartWindow window;

    SelectPaneTask(ChartWindow window) {
        this.window = window;
    }

	@Override
	public void run() {
		int nn = ChartWindow.mode;
		
		if (!window.isShuttingDown()) {
			try {
	            ChartTabList pane = ChartWindow.getFrames( window);

	            int count = pane.size();

	            if ( nn != 0 || count > ChartWindow.getSelectedIndex(window)) {
	                pane.getFrame( ChartWindow.getSelectedIndex(window)).setSelected( true);
	            }
	            
	        } catch (PropertyVetoException e) {
	            StringUtils.logException( e);
	        }
		}
	}
}
