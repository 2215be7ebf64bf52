/*
 * Runnable that removes a portfolio's entry from the owner panel's portfolio list, the reverse of
 * AddToListTask.
 */
package trader.common;

class RemoveFromListTask
implements Runnable {

	final Portfolio target;

	final PortfolioPanel owner;

	RemoveFromListTask(
			final PortfolioPanel owner,
			final Portfolio target) {
		this.owner = owner;
		this.target = target;
	}

	@Override
	public void run() {
		PortfolioList.getEntries(owner.portfolioList).remove(target.getEntry());
	}

}
