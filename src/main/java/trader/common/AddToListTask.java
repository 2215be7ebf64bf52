/*
 * Runnable that initialises and then refreshes a portfolio, and only after both return appends its
 * entry to the owner panel's portfolio list.
 */
package trader.common;

class AddToListTask
implements Runnable {

	final Portfolio target;

	final PortfolioPanel owner;

	AddToListTask(
			final PortfolioPanel owner,
			final Portfolio target) {
		this.owner = owner;
		this.target = target;
	}

	@Override
	public void run() {

		target.init();
		target.refresh();

		PortfolioList.getEntries(owner.portfolioList).add(target.getEntry());
	}

}
