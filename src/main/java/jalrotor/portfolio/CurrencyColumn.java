/*
 * Portfolio column whose cells show the row's code as text.
 */
package jalrotor.portfolio;

import jtable.basic.ColumnTableModel;

import java.awt.Component;

class CurrencyColumn extends PortfolioTableColumn {
	CurrencyColumn() {
		super("Currency", "P_Currency_Tip", 3, 3);
	}

	@Override
	protected void renderCell(ColumnTableModel model, Object node, Component renderer, boolean isSelected,
			boolean hasFocus) {
		renderText(0, getRow(node).getCode(), renderer);
	}
}
