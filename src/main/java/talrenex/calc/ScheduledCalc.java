/*
 * Task queued by VolatilityCalculator.scheduleCalc that runs calculateAsync for one report element
 * on the calculator's queue.
 */
package talrenex.calc;

import talrenex.ExecReportElement;

class ScheduledCalc implements Runnable {
	final ExecReportElement	request;
	final VolatilityCalculator owner;
	
	ScheduledCalc(VolatilityCalculator owner, ExecReportElement detail) {
		this.owner = owner;
		this.request = detail;

	}

	public void run() {
		owner.calculateAsync( request);
	}
}
