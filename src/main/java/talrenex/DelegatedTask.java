/*
 * Holds one execution with its commission report, commission and table model, and hands them all
 * to TradeTableModel.handleExecution when run.
 */
package talrenex;

class DelegatedTask implements Runnable {
	final ExecReportElement element;
	final CommissionReport report;
	final Commission commission;
	final TradeTableModel model;

	DelegatedTask(final TradeTableModel model, final ExecReportElement element,
			final CommissionReport report, final Commission commission) {
		this.model = model;
		this.element = element;
		this.report = report;
		this.commission = commission;
	}

	public void run() {
		TradeTableModel.handleExecution(this.model, this.element, this.report,
				this.commission);
	}
}
