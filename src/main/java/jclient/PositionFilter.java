/*
 * Row filter for the portfolio view: a position row of the selected account is accepted at once,
 * while any other row, including positions of other accounts, must match the view's base filter
 * and also have a position value that Utils.isValid accepts.
 */
package jclient;

import jcolumn.portfolio.PositionValueColumn;
import jtable.layout.RowPredicate;
import jutils.Utils;

class PositionFilter implements RowPredicate {
	final PortfolioView view;

	PositionFilter(PortfolioView view) {
		this.view = view;
	}

	public boolean accept(RowContext row) {
		int mode = AppContext.mode;
		boolean passes = row instanceof PositionRow;
		if (mode == 0) {
			if (passes) {
				passes = row.accountId().equals(this.view.selectedAccountId());
				if (mode == 0) {
					if (passes) {
						return true;
					}
					passes = PortfolioView.baseFilter(this.view).matches(row);
				}
			} else {
				passes = PortfolioView.baseFilter(this.view).matches(row);
			}
		}
		if (mode == 0) {
			if (!passes) {
				return false;
			}
			passes = Utils.isValid(PositionValueColumn.positionValue(row));
		}
		if (mode != 0) {
			return passes;
		}
		if (passes) {
			return true;
		}
		return false;
	}
}
