/*
 * Runnable that calls CompanyFundamentalsPanel.initialize on the panel it was built with.
 */
package feature.company.fundamentals.ui;

class InitTask implements Runnable {
	final CompanyFundamentalsPanel controller;

	InitTask(final CompanyFundamentalsPanel view) {
		this.controller = view;
	}

	@Override
	public void run() {
		CompanyFundamentalsPanel.initialize(this.controller);
	}
}
