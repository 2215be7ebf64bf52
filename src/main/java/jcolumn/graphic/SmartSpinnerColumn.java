/*
 * Price spinner column whose base price follows the position. A flat position uses the last price,
 * a long one the bid and a short one the ask, and the chosen price goes to computeSpinnerValue
 * with the contract's market rule. The text is colored the same way: white when flat, green when
 * long, red when short. The lock flag set through setActive can force the default colors instead.
 */
package jcolumn.graphic;

import app.portfolio.ContractParameter;

import java.awt.Color;
import java.awt.Component;

import jclient.AppContext;
import jclient.Contract2;
import jclient.MarketData;
import jclient.RowContext;
import jclient.TopView;
import jclient.record.PositionView;

import jcolumn.ColorLockableColumn;
import jcolumn.ColumnTypes;
import jcolumn.Layout;

import ji18n.Language;

import jmarketrules.MarketRule;

public class SmartSpinnerColumn extends PriceSpinnerColumn implements ColorLockableColumn {

	/**
	 * Written by setActive and read by isActive2; when it is true, applyColors applies the default
	 * colors and skips the position check.
	 */
	private boolean m_prohibitDynamicColors = false;
	
	@Override
	public boolean isActive2() { 
		return m_prohibitDynamicColors; 
	}
	@Override
	public void setActive(boolean active) { 
		m_prohibitDynamicColors = active; 
	}
	
	public SmartSpinnerColumn() {
		super(504, 1221, ColumnTypes.PricesType);
	}
	
	@Override
	public void init(AppContext context, Layout layout, int tableType) {
		// The table type passed on is always 504, whatever tableType the caller gives.
		super.init(context, layout, 504);
		m_header = (Language.get("Smart_Spinner"));
		m_toolTip = (Language.get("Smart_Spinner_Tip"));
	}
	
	@Override
	public void renderCell(RowContext rowContext, boolean disableAutoColors, Component cellRenderer) {
		Contract2 contract = rowContext.getSnapshot();
		applyColors(cellRenderer, contract);
	}

	// apply 'smart' colors
	public void applyColors(Component cellRenderer, Contract2 contract) {
		// Without a snapshot the renderer keeps whatever colors it already had.
		if (contract == null) {
			return;
		}

		if (m_prohibitDynamicColors) {
			applyDefaultColors(cellRenderer);
			return;
		}

		double qty = contract.getPositionInfo().getPosition().getQuantity();
		Color fg;
		// isNonZeroNumber separates a flat position from an open one. For example, a quantity of
		// 100 gives green, -50 gives red and 0 gives white.
		if (!ContractParameter.isNonZeroNumber(qty)) {
			fg = Color.white;
		} else {
			fg = qty > 0 ? Color.green : Color.red;
		}
		applyForeground(cellRenderer, fg);
		applyBackground(cellRenderer, m_layout.getBackground());
	}
	
	@Override
	public final Object getValue(RowContext rowContext) {
		Object res = null;
		Contract2 contract = rowContext.getSnapshot();
		if (contract != null) {
			MarketData marketData = contract.getMarketData();
			MarketRule marketRule = contract.getMarketRule();
			TopView visualRange = rowContext.getVisualType();
			res = computeValue(marketData, marketRule, visualRange);
		}
		return res;
	}

	private Object computeValue(MarketData marketData, MarketRule marketRule, TopView visualRange) {
		// Here the quantity is reached through the market data's contract, while applyColors reads
		// it from the snapshot directly.
		final double qty = marketData.getContract().getPositionInfo().getPosition().getQuantity();
		PositionView range = marketData.getView(visualRange);
		double basePrice;
        if (!ContractParameter.isNonZeroNumber(qty)) {
        	basePrice = range.getLast();
        } else {
        	// For example, a long position of 100 prices from the bid, and a short one prices from
        	// the ask.
        	basePrice = qty > 0 ? range.getBid() : range.getAsk();
        }
		return computeSpinnerValue(basePrice, marketRule);
	}
}
