package feature.company;

/**
 * When run, redraws the company events after an alert's status changed, as an added alert does.
 */
class CompanyAlertStatusTask implements Runnable {
	final CompanyAlertListener owner;

	CompanyAlertStatusTask(CompanyAlertListener owner) {
		this.owner = owner;
	}

	public void run() {
		FundamentalsEditor.modelOf(owner.owner).refresh();
	}
}
