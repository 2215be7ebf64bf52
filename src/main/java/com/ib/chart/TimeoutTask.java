package com.ib.chart;

/** Expires old cached volume entries, or clears the cache once the manager is terminated. */
final class TimeoutTask implements Runnable {	
	
	final HistoryQueryManager manager;
	
	TimeoutTask(HistoryQueryManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		int nn = ChartWindow.mode;
		
		// After shutdown the whole cache is dropped; otherwise only entries older than 300,000 ms
		// (5 min) are removed.
		if ( nn == 0 && HistoryQueryManager.isTerminated(manager)) {
			HistoryQueryManager.getVolumeCache(manager).clear();
			
		} else {
			HistoryQueryManager.getVolumeCache(manager).removeOlderThan(300000); // 5 min
		}
	}

}
