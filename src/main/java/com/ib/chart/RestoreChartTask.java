/*
 * Refreshes the chart of each frame in the owner's window in turn, then reports success to the
 * owner's handler. The tab list is fetched again on each pass, so its size is re-read every time.
 * If a refresh throws ChartRestoreException, the error is logged, the handler gets
 * onRestoreFailed, and frames after the failing one are not refreshed.
 */
package com.ib.chart;

import belvalio.chart.ChartRestoreException;

import jutils.StringUtils;

class RestoreChartTask implements Runnable {

    final ChartRestoreContext owner;

    RestoreChartTask(ChartRestoreContext owner) {
        this.owner = owner;
    }

    @Override public void run () {
		int nn = ChartWindow.mode;
		
        try {
			for (int i = 0; i < ChartWindow.getFrames( owner.window).size(); i++) {
	            ChartWindow.getFrames( owner.window).getFrame( i).getChartPanel().refreshChart();
	            
	            if (nn != 0)
	            	return;
	        }

	        owner.handler.onRestored();
            
        } catch (ChartRestoreException e) {
            StringUtils.error( "restoreChart() failed ", e);
            owner.handler.onRestoreFailed( e);
        }
    }
}
