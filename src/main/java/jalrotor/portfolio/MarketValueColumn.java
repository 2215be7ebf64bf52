/*
 * Portfolio column that shows the row's price as an amount in the row's code. It stays blank for
 * unpriced rows and for tag rows, while its tooltip uses the item's market price instead.
 */
package jalrotor.portfolio;

import jalrotor.Availability;

import jtable.basic.ColumnTableModel;

import java.awt.Component;
import java.awt.event.MouseEvent;

import jfix.OrderType;

class MarketValueColumn extends PortfolioTableColumn implements Availability {
	MarketValueColumn() {
		super("Market_Value", "P_Market_Value_Tip", 4, 20);
	}

	@Override
	protected void renderCell(ColumnTableModel model, Object node, Component renderer, boolean isSelected,
			boolean hasFocus) {
		final PortfolioRow row = getRow(node);
		// Rows of kind UNPRICED skip rendering, so no amount is written for them.
		if (row.getKind() != OrderType.UNPRICED) {
			renderAmount(4, row.getPrice(), row.getCode(), renderer);
		}
	}

	@Override
	public String getToolTip(ColumnTableModel model, Object node, MouseEvent evt) {
		final PortfolioRow row = getRow(node);
		return super.formatToolTip(row.getItem().getMarketPrice(), row.getCode());
	}

	/**
	 * Left empty, so tag rows show no market value.
	 */
	@Override
	protected void renderTagCell(ColumnTableModel model, Object node, Component renderer, boolean isSelected,
					 boolean hasFocus) {
	}

	public boolean isReady() {
		return true;
	}
}
