package jclient;

import jcolumn.portfolio.PositionValueColumn;
import jtable.layout.RowPredicate;
import jutils.Utils;

class PositionFilter implements RowPredicate {
	final PortfolioView view;

	PositionFilter(PortfolioView view) {
		this.view = view;
	}

	/**
	 * Positions of the selected account always pass; other rows need the base filter and a valid
	 * position value.
	 */
	public boolean accept(RowContext row) {
		int i = AppContext.mode;
		boolean bool = row instanceof PositionRow;
		if (i == 0) {
			if (bool) {
				bool = row.accountId().equals(this.view.selectedAccountId());
				if (i == 0) {
					if (bool) {
						return true;
					}
					bool = PortfolioView.baseFilter(this.view).matches(row);
				}
			} else {
				bool = PortfolioView.baseFilter(this.view).matches(row);
			}
		}
		if (i == 0) {
			if (!bool) {
				int j = 0;

				return j != 0;
			}
			bool = Utils.isValid(PositionValueColumn.positionValue(row));
		}
		if (i != 0) {
			return bool;
		}
		if (bool) {
			return true;
		}
		bool = false;
		return bool;
	}
}
