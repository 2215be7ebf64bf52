/*
 * Portfolio column that shows the row's quantity as an amount in the row's code, puts the same
 * quantity and code in its tooltip, and reports itself ready every time.
 */
package jalrotor.portfolio;

import jalrotor.Availability;

import jtable.basic.ColumnTableModel;

import java.awt.Component;
import java.awt.event.MouseEvent;

class PendingCashColumn extends PortfolioTableColumn implements Availability {
	PendingCashColumn() {
		super("Unsettled_Position", "P_Unsettled_Position_Tip", 11, 10);
	}

	@Override
	protected void renderCell(ColumnTableModel model, Object node, Component renderer, boolean isSelected,
			boolean hasFocus) {
		PortfolioRow row = getRow(node);
		// The quantity is rendered as an amount tied to the row's code, not as a plain count.
		renderAmount(4, row.getQuantity(), row.getCode(), renderer);
	}

	@Override
	public String getToolTip(ColumnTableModel model, Object node, MouseEvent evt) {
		PortfolioRow row = getRow(node);
		return super.formatToolTip(row.getQuantity(), row.getCode());
	}

	public boolean isReady() {
		return true;
	}
}
