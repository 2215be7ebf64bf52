/*
 * Shows each contract row's position market value converted to base currency, using
 * Double.MAX_VALUE as the marker for "no value". getValue and computeValue screen out rows without
 * a contract, group totals and aggregate rows. Both then rely on the static positionValue, which
 * either takes a row's override value or multiplies the market value by the contract's conversion
 * rate and multiplier. Aggregate rows are drawn by renderWith from the row's summary value.
 * Tooltips come from the percent column's builder or, failing that, from the settings' portfolio
 * aggregation fed by PortfolioValueFormatter.
 */
package jcolumn.portfolio;

import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;

import app.portfolio.ContractParameter;


import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;

import jclient.AggregateRow;
import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;
import jclient.SectionRow;
import jclient.SummaryRow;
import jclient.ValueColumn;

import jcolumn.Layout;
import jcolumn.SectionPositionColumn;

import jfix.OrderType;

import ji18n.Language;

import belvalio.PortfolioAggregation;

import jtable.basic.ColumnTableModel;
import jtable.basic.TableColumnWrapper;

import jutils.StringUtils;
import jutils.Colors;

import trader.common.tag.TagConstants;
import trader.rebalance.portfolio.RebalanceRow;

public class PositionValueColumn extends SectionPositionColumn implements ValueColumn {

	/**
	 * Shared by every instance and passed to the aggregation's describe call, so tooltips format
	 * the position from portfolio data rather than from the row calculator.
	 */
	private static PortfolioAggregation.IPortfolioValueAccessor valueAccessor = new PortfolioValueFormatter();
	
	public PositionValueColumn() {
		super( 43, 1187 );
		m_alignment = SwingConstants.RIGHT;
		m_fg = Color.white;
		m_bg = Colors.PLUM_DARK_ALT;
		m_header = TagConstants.POSITION_VALUE.label();
		m_toolTip = Language.text( "Postion_Value_Tip");
	}

	@Override
	public void init(AppContext acct, Layout li, int colId) {
		// The caller's colId is not used; the column always initialises under id 43, the same id
		// given to the superclass constructor.
		super.init(acct, li, 43);
	}

	@Override
	public FeatureRule getFeatureRule() {
		return FeatureCatalog.PositionValueColumn;
	}

	//-----------------------------------------------------------
	@Override
	public void decorateSection( SectionRow row, Component cell) {
		row.decorate( cell);
	}

	@Override
	public double sectionValue( SectionRow row) {
		return row.value();
	}

	public boolean usesGlobalSetting() {
		return true;
	}

	/** Formatted position value shown in the cell. */
	@Override
	public Object getValue( RowContext row) {
		// table summary row
		if( row instanceof SummaryRow) {
			// Summary rows show a placeholder rather than a formatted number.
			return SectionRow.summaryPlaceholder();

		} else if( ! row.hasContract()) {
			// contract not found
			return null;

		} else if( isGroupTotal( row)) {
			return null;

		} else if( row.isAggregateRow()  ) {
			return null;

		} else {
			return formatRowValue(row);
		}
	}

	@Override
	public double computeValue( RowContext row) {
		// Mirrors getValue, returning Double.MAX_VALUE where getValue returns null; summary rows
		// are not singled out here, so they reach positionValue when they have a contract.
		if( ! row.hasContract())
			// contract not found
			return Double.MAX_VALUE;

		else if( isGroupTotal( row))
			return Double.MAX_VALUE;

		else if( row.isAggregateRow()  )
			return Double.MAX_VALUE;

		return positionValue(row);
	}

	@Override
	public void renderWith(AggregateRow px, boolean total, Component cell) {
		// The value is the aggregate row's summary of this column, formatted with the same
		// precise-or-normal choice as single rows.
		double v = px.summaryValue( this, true);
		renderSummaryText( cell, total, px,
				isPrecise() ? StringUtils.formatPrecise( v) : StringUtils.formatValue( v));
	}

	/**
	 * Shows the summary text of an aggregate row in the cell.
	 */
	private void renderSummaryText( Component cell, boolean total, AggregateRow row, String text) {
		// Cells that are not a JLabel are left unchanged.
		if( cell instanceof javax.swing.JLabel) {
			((javax.swing.JLabel) cell).setText( text);
		}
	}

	/**
	 * A row with an override value shows that value in place of the computed one.
	 */
	private double adjustForRow( RowContext row, double val) {
		// For rows with an override, positionValue itself returns the override value, so that
		// override is the result.
		return row.hasOverrideValue() ? positionValue( row) : val;
	}

	// -------------- value text for working rows
	private String formatRowValue( RowContext row) {

		double posCurMV = positionValue(row);

		// positionValue already multiplies by the rate, so the value is already in base currency
		// before the override check.
		double val = posCurMV;

		if( row.hasOverrideValue()) {
			val = adjustForRow( row, val);
		}

		// Double.MAX_VALUE means the rate or the market value was unusable, and the cell is then
		// left empty.
		if( val == Double.MAX_VALUE) {
			return null;
		}

		return isPrecise()
				? StringUtils.formatPrecise( val)
				: StringUtils.formatValue( val);
	}

	public static double positionValue( RowContext row) {	
		// Override values are returned as they are, without the rate and multiplier applied below.
		if( row.hasOverrideValue()) {	
			return row.calculator().overrideValue(
					row);
		}
		
		Contract2 cd = row.contract();

		// Only stock rows that are rebalance rows read the application's portfolio data; every
		// other row asks the row's calculator.
		double v = (cd.type() == OrderType.STOCK)			
				? (row instanceof RebalanceRow)
						// rebalance rows take the value from the application's portfolio data
						? AppContext.instance().portfolioData().positionValue( cd)
						: row.calculator().marketValue(row)
								
				: row.calculator().marketValue(row);

		// Values that ContractParameter.isValidNumber rejects become the no-value marker instead
		// of being multiplied.
		if( ! ContractParameter.isValidNumber( v))
			return Double.MAX_VALUE;

		// A rate of Double.MAX_VALUE means no conversion rate is known. Otherwise, for example,
		// rate 0.5, market value 200 and multiplier 10 give 0.5 × 200 × 10 = 1000 in base
		// currency.
		return cd
				.details()
				.rate() == Double.MAX_VALUE

				? Double.MAX_VALUE

				// value in base currency is computed by the conversion rate
				: cd.details().rate()
				* v
				* cd.multiplier()
				;

	}

	// ---------------- description for working rows
	@Override
	public String getTooltip(ColumnTableModel col, Object x, MouseEvent e) {
		RowContext row = (RowContext) x;

		// The percent column's tooltip text takes priority. The aggregation description is used
		// only when that text is null and the row is a plain contract row.
		String v = PctPositionValueColumn.buildTooltip(row);
		if( v == null) {
			if( row.hasContract() && (! isGroupTotal( row)) && (! row.isAggregateRow()) ) {
				return getAppContext().getSettings().getPortfolioAggregation().describe(
						TagConstants.POSITION_VALUE,
						row.contract(),
						valueAccessor);
			}
		}

		return v;
	}


}
