/*
 * Reloads the stored execution element with the stored commission, passing null as the first
 * argument.
 */
package talrenex;

class ReloadTask implements Runnable {
	final Commission commission;
	final ExecReportElement element;

	ReloadTask(final ExecReportElement element, final Commission commission) {
		this.element = element;
		this.commission = commission;
	}

	public void run() {
		this.element.reload(null, this.commission);
	}
}
