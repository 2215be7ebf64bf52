/*
 * Portfolio column that shows the row's description for item rows and the tag's exchange for tag
 * rows.
 */
package jalrotor.portfolio;

import jtable.basic.ColumnTableModel;

import java.awt.Component;

class ExchangeColumn extends PortfolioTableColumn {
	ExchangeColumn() {
		super("Exchange", "P_Exchange_Tip", 10, 70);

		// The column starts hidden and appears only once something sets it shown.
		setShown(false);
	}

	@Override
	protected void renderCell(ColumnTableModel model, Object node, Component renderer, boolean isSelected, boolean hasFocus) {
		renderText(2, getRow(node).getDescription(), renderer);
	}

	@Override
	protected void renderTagCell(ColumnTableModel model, Object node, Component renderer, boolean isSelected, boolean hasFocus) {
		final PortfolioRow row = getRow(node);
		renderText(2, row.getTag().getExchange(), renderer);
	}
}
