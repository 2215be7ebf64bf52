/*
 * Graphic price column that turns a row's high, low, open and close into a GraphPoint. The
 * floating setting chooses whether ConeRenderer or PendantRenderer draws it. getValue builds the
 * point, onRenderCell passes it to the renderer component, and renderCell picks the foreground
 * color by comparing high with close. The floating setting also chooses the header text, and it
 * can be flipped through refresh or set through setValue. A price equal to Double.MAX_VALUE counts
 * as missing, and such rows get no point or color.
 */
package jcolumn.graphic;

import java.awt.Component;

import javax.swing.table.TableCellRenderer;

import jclient.AppContext;
import jclient.Contract2;
import jclient.MarketData;
import jclient.RendererHelper;
import jclient.RowContext;
import jclient.TopView;
import jclient.record.PositionView;

import jcolumn.ColorLockableColumn;
import jcolumn.ColumnTypes;
import jcolumn.Layout;
import jcolumn.PercentToggleColumn;
import jcolumn.TickerColumn;

import ji18n.Language;

import jtable.basic.IColumn.CellColoringRule;
import jtable.basic.ColumnTableModel;
import jtable.overline.OverlineDataType;
import jtable.overline.OverlineProvider;

import jutils.Colors;

public class CandleStickColumn extends TickerColumn implements ColorLockableColumn, PercentToggleColumn, OverlineProvider {

	/**
	 * When true, selects ConeRenderer and the floating header; when false, PendantRenderer and the
	 * plain header.
	 */
	private boolean m_floating = false;
	private boolean m_prohibitDynamicColors = false;

	public boolean isActive2() {
		return m_prohibitDynamicColors;
	}

	public void setActive(boolean prohibitDynamicColors) {
		m_prohibitDynamicColors = prohibitDynamicColors;
	}

	@Override
	public CellColoringRule getCellColoringRule(Object value) {
		return CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
	}

	public OverlineDataType getOverlineDataType() {
		return OverlineDataType.MARKET_DATA;
	}

	public CandleStickColumn() {
		super(508, 1224, ColumnTypes.GraphicPricesType);
	}

	@Override
	public void init(AppContext appContext, Layout settings, int id) {
		super.init(appContext, settings, 508);
		m_toolTip = Language.getString("Candlestick_Tip");
	}

	@Override
	public String getHeaderText() {
		return m_floating ? Language.getString("Candlestick_Floating") : Language.getString("Candlestick");
	}

	@Override
	public void renderCell(RowContext row, boolean isSelected, Component cell) {
		paintCandle(cell, row.getSnapshot(), row.getVisualType());
	}

	/**
	 * Orange when the high is above the close, green otherwise. Rows with a missing high or close
	 * keep their current colors. Locked colors, or a set flag, fall back to the defaults.
	 */
	public void paintCandle(Component cell, Contract2 contract, TopView type) {
		boolean flag = FromToGraphicsRenderer.flag;
		if (contract == null)
			return;
		if (!flag) {
			if (!m_prohibitDynamicColors) {
				PositionView data = contract.getMarketData().getView(type);
				double highValue = data.getHigh();
				double closeValue = data.getClose();
				if (!flag) {
					if (highValue == Double.MAX_VALUE)
						return;
					if (closeValue == Double.MAX_VALUE)
						return;
				}
				applyForeground(cell, highValue > closeValue ? Colors.WARN_ORANGE : Colors.OK_GREEN);
				return;
			}
		}
		applyDefaultColors(cell);
	}

	@Override
	public Object getValue(RowContext row) {
		Contract2 snapshot = row.getSnapshot();
		if (!FromToGraphicsRenderer.flag) {
			if (snapshot == null)
				return null;
		}
		return createCandleData(snapshot.getMarketData(), row.getVisualType());
	}

	@Override
	public TableCellRenderer getRenderer(ColumnTableModel table) {
		return m_floating ? ConeRenderer.INSTANCE : PendantRenderer.INSTANCE;
	}

	/**
	 * The cast requires the component from getRenderer to be a FromToGraphicsRenderer. The point
	 * is computed again here from the RowContext that arrives as value.
	 */
	@Override
	public void onRenderCell(ColumnTableModel table, Object value, Component component, boolean isSelected, boolean hasFocus) {
		super.onRenderCell(table, value, component, isSelected, hasFocus);
		RowContext row = (RowContext) value;
		FromToGraphicsRenderer renderer = (FromToGraphicsRenderer) component;
		GraphPoint data = (GraphPoint) getValue(row);
		renderer.data(data);
		RendererHelper.applyRenderer(row, row.getSnapshot(), renderer);
	}

	/**
	 * Both coordinates are offsets from the open divided by the low-minus-open span. Example: open
	 * 10, high 12, low 8 and close 11 give l-o = -2, closeX = 2/-2 = -1 and topX = 1/-2 = -0.5.
	 * When low equals open, double arithmetic divides by zero and gives an infinite or NaN
	 * coordinate.
	 */
	private static GraphPoint createCandleData(MarketData mktData, TopView type) {
		boolean flag = FromToGraphicsRenderer.flag;
		PositionView data = mktData.getView(type);
		double h = data.getHigh();
		double l = data.getLow();
		double o = data.getOpen();
		double c = data.getClose();
		if (l == Double.MAX_VALUE)
			return null;
		if (!flag) {
			if (o == Double.MAX_VALUE)
				return null;
			if (h == Double.MAX_VALUE)
				return null;
			if (c == Double.MAX_VALUE)
				return null;
		}
		double closeX = (h - o) / (l - o);
		double topX = (c - o) / (l - o);
		return new GraphPoint(closeX, topX);
	}

	/**
	 * Flips floating unless FromToGraphicsRenderer.flag is set, which leaves it unchanged.
	 */
	public void refresh() {
		boolean floating = this.m_floating;
		if (!FromToGraphicsRenderer.flag) {
			floating = !floating;
		}
		this.m_floating = floating;
	}

	public Boolean getFloating() {
		return m_floating;
	}

	public void setFloating(Boolean floating) {
		this.m_floating = floating;
	}

	/**
	 * The value must be a non-null Boolean: the cast and the unboxing into the boolean field
	 * reject anything else.
	 */
	public void setValue(Object value) {
		setFloating((Boolean) value);
	}

	public Object getValue() {
		return getFloating();
	}

}
