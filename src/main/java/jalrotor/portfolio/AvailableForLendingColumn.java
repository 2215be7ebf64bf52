/*
 * Portfolio column that shows the row item's rounded base cost as a formatted amount, and leaves
 * the cell blank when Position.isNonZeroNumber rejects that cost.
 */
package jalrotor.portfolio;

import app.portfolio.Position;

import jalrotor.AmountFormatter;

import jtable.basic.ColumnTableModel;

import java.awt.Component;

public class AvailableForLendingColumn extends PortfolioTableColumn {
	AvailableForLendingColumn() {
		super("Stock_Position", "Stock_Position_Tip", 13, 6);
	}

	@Override
	protected void renderCell(ColumnTableModel model, Object node, Component renderer, boolean isSelected, boolean hasFocus) {
		final PortfolioRow row = getRow(node);
		final boolean isNonZeroPrice = Position.isNonZeroNumber(row.getItem().getRoundedBaseCost());
		String qty;

		// With CHECKS_DISABLED set, the cell shows a 1 or 0 flag for whether the cost is nonzero,
		// not the cost itself.
		if (PortfolioTable.CHECKS_DISABLED) {
			qty = AmountFormatter.format(isNonZeroPrice ? 1 : 0);
		} else if (!isNonZeroPrice) {
			qty = "";
		} else {
			final int pos = row.getItem().getRoundedBaseCost();
			qty = AmountFormatter.format(pos);
		}
		renderText(4, qty, renderer);
	}

}
