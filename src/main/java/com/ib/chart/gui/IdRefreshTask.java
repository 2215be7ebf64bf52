/*
 * Runnable that subscribes the given CompareIndexDialog to the index manager when run.
 */
package com.ib.chart.gui;

import index.IndexService;

class IdRefreshTask implements Runnable {
	final CompareIndexDialog target;

	IdRefreshTask( CompareIndexDialog target) {
		this.target = target;
	}

	public void run() {
		index.IndexManager.getInstance().subscribe( target);
	}
}
