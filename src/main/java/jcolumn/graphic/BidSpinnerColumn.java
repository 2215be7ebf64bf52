/*
 * Spinner column that shows each row's bid price, formatted through computeSpinnerValue with the
 * contract's price format. It paints the price green on the layout background unless colors are
 * locked. Rows without a snapshot, or with empty market data, show null.
 */
package jcolumn.graphic;

import java.awt.Color;
import java.awt.Component;

import jclient.AppContext;
import jclient.Contract2;
import jclient.MarketData;
import jclient.RowContext;

import jcolumn.ColorLockableColumn;
import jcolumn.ColumnTypes;
import jcolumn.Layout;

import ji18n.Language;

public class BidSpinnerColumn extends PriceSpinnerColumn implements ColorLockableColumn {

	private boolean m_prohibitDynamicColors = false;
	public boolean isActive2() {
		return m_prohibitDynamicColors;
	}

	public void setActive(boolean x) {
		m_prohibitDynamicColors = x;
	}

	public BidSpinnerColumn() {
		super(501, 1131, ColumnTypes.GraphicPricesType);
	}

	/**
	 * Passes its own id 501 rather than the argument, then replaces the header and tooltip with
	 * localized texts.
	 */
	@Override
	public void init(AppContext appContext, Layout settings, int id) {
		super.init(appContext, settings, 501);
		m_header = Language.getString("Bid_Spinner");
		m_toolTip = Language.getString("Bid_Spinner_Tip");
	}

	/**
	 * Locked colors, or a set FromToGraphicsRenderer.flag, fall back to the default colors.
	 */
	@Override
	public void renderCell(RowContext row, boolean isSelected, Component cell) {
		if (!FromToGraphicsRenderer.flag) {
			if (!m_prohibitDynamicColors) {
				applyForeground(cell, Color.green);
				applyBackground(cell, m_layout.getBackground());
				return;
			}
		}
		applyDefaultColors(cell);
	}

	@Override
	public final Object getValue(RowContext row) {
		Contract2 snapshot = row.getSnapshot();
		if (!FromToGraphicsRenderer.flag) {
			if (snapshot == null)
				return null;
		}
		return !MarketData.isEmpty(snapshot.getMarketData()) ? computeSpinnerValue(snapshot.getMarketData().getView(row.getVisualType()).getBid(), snapshot.priceFormat()) : null;
	}

}
