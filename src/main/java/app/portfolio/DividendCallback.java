/*
 * Counts down the dividend checker's outstanding requests, one per reply, treating failures and
 * schedules alike. Each reply marks the controller ready. When the count reaches zero it calls the
 * checker's onAllReady, which starts the scan.
 */
package app.portfolio;

import feature.dividends.DividendPackage;
import feature.dividends.ScheduleCallbackBase;

class DividendCallback implements ScheduleCallbackBase {
	final ClickTraderController controller;
	final DividendChecker checker;
	
	DividendCallback (DividendChecker divChecker, ClickTraderController controller) {
		this.checker = divChecker;
		this.controller = controller;
	}

	/**
	 * A failed request still counts down, so one bad contract cannot stall the scan.
	 */
	public void onFailure() {
		checker.pendingCount--;
		boolean skipChecks = ContractParameter.skipChecks;
		checker.controller.setReady (true);
		if (skipChecks || checker.pendingCount <= 0) {
			checker.onAllReady();
		}
	}

	/**
	 * The received dividend package is not read here; only its arrival counts.
	 */
	public void onSchedule (DividendPackage dvd) { 
		checker.pendingCount--;
	    boolean skipChecks = ContractParameter.skipChecks;
	    
	    checker.controller.setReady (true);
		if (skipChecks || checker.pendingCount <= 0) {
			checker.onAllReady();
		}
	}
}
