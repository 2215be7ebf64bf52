/*
 * Portfolio column that renders a row's average price as a limit price, paired with the row's
 * kind, for item rows and tag rows alike. Its tooltips format the same average price with the
 * row's code. Highlighting is off, header sort requests are ignored, and the column reports itself
 * ready every time.
 */
package jalrotor.portfolio;

import jalrotor.Availability;

import norrivio.attribs.holder.LimitPriceHolder;

import jtable.basic.ColumnTableModel;
import jtable.basic.RowContext;

import java.awt.Component;
import java.awt.event.MouseEvent;

public class AverageCostColumn extends PortfolioTableColumn implements
		Availability {
	AverageCostColumn() {
		super("Average_Price", "P_Average_Price_Tip", 8, 30);
	}

	@Override
	protected void renderCell(ColumnTableModel model, Object node, Component renderer,
			boolean isSelected, boolean hasFocus) {
		// The item's average price and the row's kind go into one LimitPriceHolder, so the price
		// is rendered the way that kind needs.
		renderLimitPrice(node, LimitPriceHolder.create(
				this.getRow(node).getItem().getAvgPrice(),this.getRow(node).getKind()), renderer);
	}

	@Override
	protected void renderTagCell(ColumnTableModel model, Object node,
					 Component renderer,
					 boolean isSelected, boolean hasFocus) {
		PortfolioRow row = getRow(node);
		// Tag rows take the average price from the tag, not the item, but keep the row's kind.
		renderLimitPrice(node, LimitPriceHolder.create(row.getTag().getAvgPrice(), row.getKind()), renderer);
	}

	@Override
	protected boolean shouldHighlight(double last, String network) {
		return false;
	}

	/**
	 * Left empty, so a sort request on this column changes nothing.
	 */
	@Override
	public void handleSortRequest(RowContext context, MouseEvent e) {

	}

	@Override
	public String getToolTip(ColumnTableModel model, Object node, MouseEvent e) {
		final PortfolioRow row = getRow(node);
		return super.formatToolTip(row.getItem().getAvgPrice(), row.getCode());

	}

	@Override
	protected String getTagToolTip(ColumnTableModel model, Object node, MouseEvent e)
	{
		final PortfolioRow row = getRow(node);
		return super.formatToolTip(row.getTag().getAvgPrice(), row.getCode());
	}

	public boolean isReady() {
		return true;
	}
}
