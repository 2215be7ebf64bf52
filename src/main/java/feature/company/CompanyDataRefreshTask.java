/*
 * Runnable that refreshes the model of the editor that owns the given alert listener.
 */
package feature.company;

class CompanyDataRefreshTask implements Runnable {
	final CompanyAlertListener owner;

	CompanyDataRefreshTask(CompanyAlertListener owner) {
		this.owner = owner;
	}

	public void run() {
		FundamentalsEditor.modelOf(owner.owner).refresh();
	}
}
