/*
 * Portfolio column that renders each row item's mark price as a price, with highlighting off. Its
 * tooltip formats the same mark price with the row's code, and it reports itself ready every time.
 */
package jalrotor.portfolio;

import jalrotor.Availability;

import jtable.basic.ColumnTableModel;

import java.awt.Component;
import java.awt.event.MouseEvent;

public class MarketPriceColumn extends PortfolioTableColumn implements Availability {
	MarketPriceColumn() {
		super("Market_Price", "P_Market_Price_Tip", 5, 30);
	}

	@Override
	protected void renderCell(ColumnTableModel model, Object node, Component renderer, boolean isSelected,
			boolean hasFocus) {
		renderPrice(node, getRow(node).getItem().getMarkPrice(), renderer);
	}

	@Override
	protected boolean shouldHighlight(double last, String network) {
		return false;
	}

	@Override
	public String getToolTip(ColumnTableModel model, Object node, MouseEvent evt) {
		final PortfolioRow row = getRow(node);
		return super.formatToolTip(row.getItem().getMarkPrice(), row.getCode());

	}

	public boolean isReady() {
		return true;
	}
}
