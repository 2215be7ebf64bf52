package com.ib.chart;

import jutils.StringUtils;

/** Sends the queued queries and cancels, then stops the paced queue once the manager is terminated. */
final class DrainQueueTask implements Runnable {	
		
	final HistoryQueryManager manager;

	DrainQueueTask(HistoryQueryManager manager) {
		this.manager = manager;
	}

	
	@Override
	public void run() {
		int nn = ChartWindow.mode;

		// Queued by shutdown after termination; stopping here ends the paced queue once earlier
		// tasks have run.
		if ( nn == 0 && HistoryQueryManager.isTerminated(manager)) {
			HistoryQueryManager.flushQueriesOf(manager);
			StringUtils.log("Paced query queue has been terminated");
			HistoryQueryManager.getPacedQueue(manager).stop();
			
		} else {
			HistoryQueryManager.flushQueriesOf(manager);
		}
	}



}
