/*
 * A right-aligned stock-loan borrow size column. It displays the row's raw bid, is gated by the
 * stock-loan borrow feature, and uses the delayed, frozen-background coloring rule.
 */
package jcolumn;

import feature.market.ISizeDisplay;
import feature.market.SizeDisplay;

import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.RowContext;

import jtable.basic.IColumn;

import trader.common.tag.TagConstants;

public class BorrowSizeColumn extends BaseSizeColumn {

	public BorrowSizeColumn() {
		super(421, 1113, ColumnTypes.StockLoanBorrowType);
		m_alignment = SwingConstants.RIGHT;
		m_width = 40;
	}

	@Override public void init(AppContext app, Layout l, int id) {
		// Passes the fixed id 421, matching the constructor, regardless of the id argument.
		super.init(app, l, 421);
		m_header = TagConstants.BORROW_SIZE.getText();
		m_toolTip = TagConstants.BORROW_SIZE_TIP.getText();
	}

	/**
	 * Reports the market bid as the size, while getValue below returns the raw bid.
	 */
	public double getSizeValue(RowContext r) { return r.getMarketBid(); }
	@Override public Object getValue(RowContext row) { return row.getBidRaw(); }
	@Override protected ISizeDisplay.UpdateType getUpdateType(SizeDisplay size) { return size.getDisplayUpdateType(); }
	@Override public FeatureRule getFeatureRule() { return FeatureCatalog.StockLoanBorrow; }
	@Override public IColumn.CellColoringRule getCellColoringRule(Object cellValue) {
		return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
	}
}
