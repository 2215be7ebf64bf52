/*
 * Runnable that turns on flags 12 and 10 of the model's layout at most once per page, calling
 * update when setFlag reports a change. Flag 12 needs an adjustable layout and rows, and flag 10
 * needs an adjustable summary. The page settings record each flag as applied, so later runs skip
 * it.
 */
package jalrotor.portfolio;

class PortfolioStateUpdater implements Runnable {
	final PortfolioTableModel controller;

	PortfolioStateUpdater(PortfolioTableModel controller) {
		this.controller = controller;
	}

	public void run() {
		boolean checksDisabled = PortfolioTable.CHECKS_DISABLED;
		PortfolioTableModel model = this.controller;
		// With checks on, a model without a layout has nothing to set.
		if(!checksDisabled && PortfolioTableModel.getLayout(model) == null)
			return;
		boolean bx = PortfolioTableModel.isLayoutAdjustable(model);
		if(!checksDisabled)
			bx = bx && this.controller.hasRows();
		if(!checksDisabled) {
			// layout flag 12 is applied once per page
			if(bx && !PortfolioTableModel.getContext(controller).getPage().getSettings().isFlag12Applied()) {
				// The mark is stored before setFlag, so a flag that reports no change still counts
				// as applied for this page.
				PortfolioTableModel.getContext(controller).getPage().getSettings().setFlag12Applied(true);
				if(PortfolioTableModel.getLayout(controller).setFlag(12, true))
					PortfolioTableModel.getLayout(controller).update();
			}
			bx = PortfolioTableModel.isSummaryAdjustable(controller);
			if(!bx)
				return;
			// layout flag 10 is applied once per page
			if(PortfolioTableModel.getContext(controller).getPage().getSettings().isFlag10Applied())
				return;
			PortfolioTableModel.getContext(controller).getPage().getSettings().setFlag10Applied(true);
			bx = PortfolioTableModel.getLayout(controller).setFlag(10, true);
		}
		if(bx)
			PortfolioTableModel.getLayout(controller).update();
	}
}
