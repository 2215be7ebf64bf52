/*
 * Column giving a position's market value as a percent, plus a hover tooltip that breaks that
 * percent down. computeValue takes the value from the row's snapshot or, for section rows, sums it
 * with a shared PositionValueColumn, then divides by a section total (Core for the account's
 * default model, the Models section otherwise) or by the account's market-data total.
 * percentOfTotal and percentOfModel convert values with lookupValue before dividing and return
 * Double.MAX_VALUE when no percent can be formed. buildTooltip reuses both helpers and adds a
 * table column only for each percent that exists.
 */
package jcolumn.portfolio;

import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;

import jalrotor.Availability;
import jalrotor.def.AccountSpec;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.PriceCalculator;
import jclient.RowContext;
import jclient.TotalRow;

import jcolumn.Layout;
import jcolumn.SectionPositionColumn;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.row.BaseRowTable;
import jtable.row.SectionTable;

import jutils.Colors;
import jutils.StringUtils;

/** Position market value as a percent of its model, of all models or of the account. */

public class PctPositionValueColumn extends SectionPositionColumn implements Availability {
	/**
	 * Section key for the total across all models, used for non-default models.
	 */
	public static final String MODELS_KEY = "Models";
	/**
	 * Shared calculator handed to row.computeValue to get the summed market value of section rows.
	 */
	private static final PriceCalculator positionValueCalc = new PositionValueColumn();

	public PctPositionValueColumn() {
		super( 93, 1187);
		m_alignment = SwingConstants.RIGHT;
		m_width = 40;
		m_fg = Color.white;
		m_bg = Colors.PLUM_DARK_ALT;
        m_header = Language.get( "Pct_Market_Value" );
		m_toolTip = Language.get( "Postion_Value_Pct_Tip" );
	}

	@Override public void init( AppContext appContext, Layout layout, int id) {
		super.init( appContext, layout, 93);
	}
	@Override public FeatureRule getFeatureRule() {
	    // The column's availability follows the PositionValueColumn feature rule.
	    return FeatureCatalog.PositionValueColumn;
	}
	@Override public void applyStyle( TotalRow total, Component component) {
		total.styleComponent( component);
	}
    public boolean isReady() { return true; }
    @Override public Object getValue( RowContext row) { 
        double value = computeValue( row);
        // Double.MAX_VALUE from computeValue means no percent and gives an empty cell.
        return value == Double.MAX_VALUE
            ? null
            : formatValue( value);
    }
    @Override protected String formatValue( double value) { 
        return StringUtils.formatPercent( value);
    }
    @Override protected double computeValue( RowContext row) {
        // Starts unset; with COLUMN_GUARD 0 a row with a snapshot uses its own position value, and
        // a section row without one uses the shared calculator's sum.
        double positionValue = Double.MAX_VALUE;
        if( AbstractTransferColumn.COLUMN_GUARD == 0) {
            if( row.getSnapshot() != null) {
                positionValue = PositionValueColumn.positionValue( row);
            } else if( hasSectionTable( row) ) {
                positionValue = row.computeValue( positionValueCalc, true);
            }
        }
        // Rows outside a section table are measured against the account total.
        if( !hasSectionTable( row) ) {
            return percentOfTotal( positionValue, row.getSymbol() );
        }
        SectionTable sectionTable = (SectionTable)row.getTableRow().getLayoutRules();
        AccountSpec accountSpec = row.getAccountSpec();
        if( accountSpec != null) {
            // the account's default model is measured against the Core section, other models against all models
            RowContext sectionRow = (RowContext)sectionTable.getSection( accountSpec.matchesAcctDefault()
                ? "Core"
                : MODELS_KEY);
            // A missing section, like a missing account spec below, falls back to the account
            // total.
            if( sectionRow != null) {
                return percentOfModel( positionValue, sectionRow, row.getSymbol() );
            }
            return percentOfTotal( positionValue, row.getSymbol() );
        }
        return percentOfTotal( positionValue, row.getSymbol() );
    }
    /**
     * True when the row's table lays rows out by sections; with COLUMN_GUARD 0 a missing table
     * counts as false.
     */
    private static boolean hasSectionTable( RowContext row) {
        BaseRowTable table = row.getTableRow();
        if( AbstractTransferColumn.COLUMN_GUARD == 0) {
            if( table == null) return false;
        }
        return table.getLayoutRules() instanceof SectionTable;
    }
    /**
     * A null ticker gives Double.MAX_VALUE. With COLUMN_GUARD 0, an unset converted value or a
     * zero total also gives Double.MAX_VALUE; e.g. if lookupValue returns 2500 and totalValue
     * returns 50000, the result is 2500 * 100 / 50000 = 5.0.
     */
    private static double percentOfTotal( double value, String ticker) {
        if( ticker == null) return Double.MAX_VALUE;
        value = getCatalog().marketDataMenuTools().lookupValue( value, ticker);
        double total = 0.0;
        if( AbstractTransferColumn.COLUMN_GUARD == 0) {
            if( value == Double.MAX_VALUE) return value;
            total = getCatalog().marketDataMenuTools().totalValue();
            if( total == 0) return Double.MAX_VALUE;
            value = value * 100.0;
        }
        return value/ total;
    }
    private static double percentOfModel( double value, RowContext sectionRow, String ticker) {
        // With COLUMN_GUARD 0 the position value is converted by its ticker; the section sum is
        // converted by the section row's own symbol, e.g. 3000 against a sum of 12000 gives 3000 /
        // 12000 * 100 = 25.0.
        if( AbstractTransferColumn.COLUMN_GUARD == 0) {
            if( sectionRow == null) return Double.MAX_VALUE;
            value = getCatalog().marketDataMenuTools().lookupValue( value, ticker);
        }
        Double sectionValue = sectionRow.computeValue( positionValueCalc, true);
        double sum = getCatalog().marketDataMenuTools().lookupValue( sectionValue.doubleValue(), sectionRow.getSymbol() );
        if( AbstractTransferColumn.COLUMN_GUARD != 0) return value;
        // An unset value or a zero section sum gives Double.MAX_VALUE, so no percent is shown.
        if( value != Double.MAX_VALUE && StringUtils.isNonZero( sum) ) {
            return value/ sum * 100.0;
        }
        return Double.MAX_VALUE;
    }
    @Override protected boolean isAggregated() { return false; }
    @Override public String getTooltip( ColumnTableModel model, Object row, MouseEvent e) { 
        // Built on each hover from the current row values.
        return buildTooltip( (RowContext)row);
    }
   /** HTML table with the market value and its percent of the model, of all models and of the account. */
    public static String buildTooltip( RowContext row) {
        if( AbstractTransferColumn.COLUMN_GUARD == 0) {
            if( !hasSectionTable( row) ) return null;
        }
        SectionTable sectionTable = (SectionTable)row.getTableRow().getLayoutRules();
        double marketValue;
        // With COLUMN_GUARD 0, a row with a snapshot uses its own position value; otherwise the
        // shared calculator sums it.
        if( AbstractTransferColumn.COLUMN_GUARD == 0 && row.getSnapshot() != null) {
            marketValue = PositionValueColumn.positionValue( row);
        } else {
            marketValue = row.computeValue( positionValueCalc, true);
        }
        if( AbstractTransferColumn.COLUMN_GUARD == 0) {
            if( marketValue == Double.MAX_VALUE) return null; // no value
        }
        // Both start unset, so their columns stay out of the table unless a percent is found.
        double modelValue = Double.MAX_VALUE;
        double allModelValue = Double.MAX_VALUE;
        double pctOfTotal = percentOfTotal( marketValue, row.getSymbol() );
        AccountSpec accountSpec = row.getAccountSpec();
        // Only accounts with a model get model columns: with COLUMN_GUARD 0 the default model is
        // measured against Core and other models against their own model section, and non-default
        // models also against all models.
        if( accountSpec != null || AbstractTransferColumn.COLUMN_GUARD != 0) {
            if( accountSpec.hasModel() ) {
                String sectionName;
                if( AbstractTransferColumn.COLUMN_GUARD == 0) {
                    sectionName = accountSpec.matchesAcctDefault()
                        ? "Core"
                        : accountSpec.getModel();
                } else {
                    sectionName = accountSpec.getModel();
                }
                RowContext sectionRow = (RowContext)sectionTable.getSection( sectionName);
                // A section row gets no model percent against itself.
                if( sectionRow != row) {
                    modelValue = percentOfModel( marketValue, sectionRow, row.getSymbol() );
                }
                if( !accountSpec.matchesAcctDefault() ) {
                    allModelValue = percentOfModel( marketValue, (RowContext)sectionTable.getSection( MODELS_KEY), row.getSymbol() );
                }
            }
        }
        
        // Header and data cells are added in the same order under the same conditions, so each
        // percent sits under its heading; the model heading names accountSpec.getModel() even when
        // the section used is Core.
        return "<html><table><tr><th>" + Language.get("Market_Value") + "</th>" +
                (AbstractTransferColumn.COLUMN_GUARD == 0 && modelValue != Double.MAX_VALUE
                    ? "<th>" + Language.format("Pct_of", new String[]{ accountSpec.getModel() }) + "</th>"
                    : "") +
                (allModelValue != Double.MAX_VALUE
                    ? "<th>" + Language.format("Pct_of", new String[]{ Language.get("All_Models") }) + "</th>"
                    : "") +
                (pctOfTotal != Double.MAX_VALUE
                    ? "<th>" + Language.format("Pct_of", new String[]{ Language.get("Account") }) + "</th>"
                    : "") +
                "</tr><tr>" +
                "<td>"+ StringUtils.formatNumber( marketValue) +"</td>" +
                (AbstractTransferColumn.COLUMN_GUARD == 0 && modelValue != Double.MAX_VALUE
                    ? "<td>"+ StringUtils.formatPercent( modelValue) +"</td>"
                    : "") +
                (allModelValue != Double.MAX_VALUE
                    ? "<td>"+ StringUtils.formatPercent( allModelValue) +"</td>"
                    : "") +
                (pctOfTotal != Double.MAX_VALUE
                    ? "<td>"+ StringUtils.formatPercent( pctOfTotal) +"</td>"
                    : "") +
                "</tr></table></html>";
    }
    @Override public double getPositionValue( TotalRow totalRow) {
        // A total row takes its own value rather than one computed here.
        return totalRow.rowValue();
    }
}
