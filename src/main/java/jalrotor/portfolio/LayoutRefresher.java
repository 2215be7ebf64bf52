/*
 * Runnable that sets flag 13 on the model's layout and calls update only when setFlag reports a
 * change; with checks on, a missing layout skips both.
 */
package jalrotor.portfolio;

class LayoutRefresher implements Runnable {
	final PortfolioTableModel controller;

	LayoutRefresher(PortfolioTableModel pc) {
		this.controller = pc;
	}

	public void run() {
		boolean x = PortfolioTable.CHECKS_DISABLED;
		PortfolioLayout pl = PortfolioTableModel.getLayout(this.controller);
		if(x || pl != null)
		if (x || PortfolioTableModel.getLayout(this.controller).setFlag(13, true))
			PortfolioTableModel.getLayout(this.controller).update();
	}
}
