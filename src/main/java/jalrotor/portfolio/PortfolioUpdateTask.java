/*
 * Runnable that asks the given BalanceField to update itself.
 */
package jalrotor.portfolio;

import jalrotor.BalanceField;

class PortfolioUpdateTask implements Runnable {
	final BalanceField target;

	PortfolioUpdateTask(BalanceField bf) {
		this.target = bf;
	}

	public void run() {
		this.target.update();
	}
}
