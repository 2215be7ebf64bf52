/*
 * A right-aligned stock-loan borrow column that shows the borrow figure from a row's SLB record
 * and uses the row's bid amount as its numeric value. Cell colors come from the regular view and
 * from the row's own cell configuration. A flag set through setActive is kept for callers to read
 * back.
 */
package jcolumn;

import feature.slb.SlbRecord;

import java.awt.Component;

import javax.swing.SwingConstants;

import jclient.Contract2;
import jclient.RowContext;
import jclient.TopView;

import jtable.basic.IColumn;

import trader.common.tag.TagConstants;

public class BorrowColumn extends SlbFlipableColumn implements ViewBinder {
	private boolean m_prohibitDynamicColors;

	public BorrowColumn() {
		this(422, 1114, ColumnTypes.StockLoanBorrowType);
	}

	@Override public IColumn.CellColoringRule getCellColoringRule(Object cellValue) {
		return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
	}

	// the given view is ignored, the regular one is always used
	public void bindView(Component c, Contract2 o, TopView topView) {
		BidPriceColumn.applyViewColors(c, o, m_layout, TopView.REGULAR);
	}

	protected BorrowColumn(int id, int key, MenuEntry type) {
		super(id, key, type);
		m_alignment = SwingConstants.RIGHT;
		m_width = 40;
		m_header = TagConstants.BORROW.getText();
		m_toolTip = TagConstants.BORROW_TIP.getText();
	}

	@Override public Object getValue(RowContext row) {
		// No snapshot gives null; otherwise the snapshot's SLB data is cast to SlbRecord.
		return row.getSnapshot() == null ? null : ((SlbRecord) row.getSnapshot().getSlbData()).getBorrow();
	}

	@Override protected String getSlbText(SlbRecord slb) { return slb.getBorrowText(); }

	@Override protected double getNumericValue(RowContext row) {
		return row.getBidAmount();
	}

	@Override public void renderCell(RowContext row, boolean isSelected, Component c) {
		row.configureCell(c, this);
	}

	public boolean isActive2() {
		return m_prohibitDynamicColors;
	}

	/**
	 * setActive and isActive2 share this one flag.
	 */
	public void setActive(boolean active) {
		m_prohibitDynamicColors = active;
	}
}
