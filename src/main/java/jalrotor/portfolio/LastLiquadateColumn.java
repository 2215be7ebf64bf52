/*
 * Portfolio column that shows a yes or no label for whether the row is active, highlights active
 * rows, and ignores sort requests.
 */
package jalrotor.portfolio;

import java.awt.Component;
import java.awt.event.MouseEvent;

import jalrotor.base.TableColors;

import jtable.basic.ColumnTableModel;
import jtable.basic.RowContext;

import jxmlable.DontObfuscate;

import trader.common.tag.TagConstants;

class LastLiquadateColumn extends PortfolioTableColumn implements DontObfuscate {
	LastLiquadateColumn() {
		super("Last_to_Liquadate", "P_Last_to_Liquadate_Tip", 9, 38);
	}

	@Override
	protected void renderCell(ColumnTableModel model, Object node, Component renderer, boolean isSelected,
			boolean hasFocus) {
		final PortfolioRow row = getRow(node);
		renderText(0, row.isActive() ? TagConstants.YES.getLabel() : TagConstants.NO.getLabel(),renderer);

		// With checks on, inactive rows return here with default colours, and active rows get both
		// the highlight foreground and background. With checks off, every row gets only the
		// highlight background.
		if (!PortfolioTable.CHECKS_DISABLED) {
			if (!row.isActive()) {
				return;
			}
			renderer.setForeground(TableColors.HIGHLIGHT_FOREGROUND);
		}

		renderer.setBackground(TableColors.HIGHLIGHT_BACKGROUND);
	}

	/**
	 * Left empty, so clicking to sort this column does nothing.
	 */
	@Override
	public void handleSortRequest(RowContext context, MouseEvent e) {
	}
}
