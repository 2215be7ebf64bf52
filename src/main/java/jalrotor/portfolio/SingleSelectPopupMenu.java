package jalrotor.portfolio;

import pelbetec.selection.SelectionProvider;

/**
 * The menu of a single portfolio row: built once and retargeted to the clicked row before each
 * show.
 */
class SingleSelectPopupMenu extends PortfolioMenu {

	SingleSelectPopupMenu(PortfolioTable table, SelectionProvider dc) {
		super(table, dc, true);
	}

	public void setRow(PortfolioRow row) {
		updateState(row);
	}
}
