/*
 * Right-aligned bond column for the ask yield. renderCell hands the row's snapshot to
 * paintAskCell, which draws the ask yield with the ask tick through renderValue. getValue gives
 * the formatted ask yield and getNumericValue the raw one. init takes header and tooltip from
 * Language keys.
 */
package jcolumn;

import java.awt.Component;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import ji18n.Language;

import jxmlable.DontObfuscate;

public class YieldAskColumn extends BondColumn implements DontObfuscate, JtsThemes {

	private static final long serialVersionUID = 1L;

	public YieldAskColumn() {
		super( 29, 1350);
		m_alignment = SwingConstants.RIGHT;
	}

	@Override
	public void renderCell(RowContext row, boolean selected, Component component) {
		Contract2 contract = row.getSnapshot();

		paintAskCell(component, contract);
	}

	@Override
	public void init(AppContext app, Layout lc, int selectorId) {
		super.init(app, lc, 29);
		m_header = Language.get("Column_Yield_Ask");
		m_toolTip = Language.get("Column_Tip_Yield_Ask");
	}

	public void paintAskCell(Component component, Contract2 contract) {
		Contract2 contract1 = contract;

		// When mode is 0, painting stops for a missing contract or missing market data. Otherwise
		// the cell is painted only when the contract has yield ticks, which supply the tick drawn
		// beside the yield.
		if(mode == 0){
			if( contract1 == null )
				return;
			else
				contract1 = contract;
		}

		if(mode == 0) {
			if( contract1.getMarketData() == null )
				return;
			else
				contract1 = contract;
		}

		if( contract1.getYieldTicks() != null) {
			renderValue( component, valueField, contract.getMarketData().getAskYield(), contract.getYieldTicks().getAskTick());
		}
	}

	@Override
	public final Object getValue(RowContext row) {
		Contract2 contract = row.getSnapshot();

		Contract2 contract1 = contract;

		// When mode is 0, rows without a snapshot, or whose instrument has no yield, give null.
		if(mode == 0) {
			if( contract1 == null )
				return null;

			contract1 = row.getSnapshot();
		}
		if(mode == 0) {
			if( ! contract1.getInstrument().hasYield() )
				return null;

			contract1 = row.getSnapshot();
		}
		return contract1.getMarketData().formatAskYield();
	}

	public double getNumericValue(RowContext row) {
		Contract2 contract = row.getSnapshot();
		return contract.getMarketData().getAskYield();
	}

}
