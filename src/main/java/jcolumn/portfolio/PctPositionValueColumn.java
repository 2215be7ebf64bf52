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
	 * Name of the section row that totals all models.
	 */
	public static final String MODELS_KEY = "Models";
	/**
	 * Computes the market value of section rows that have no snapshot of their own.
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

	@Override public void init( AppContext app, Layout lout, int booId) {
		super.init( app, lout, 93);
	}
	@Override public FeatureRule getFeatureRule() {
	    return FeatureCatalog.PositionValueColumn;
	}
	/**
	 * Total rows get styling only; no percent is painted there.
	 */
	@Override public void applyStyle( TotalRow coyCtx, Component pot) {
		coyCtx.styleComponent( pot);
	}
    public boolean isReady() { return true; }
    @Override public Object getValue( RowContext snapCtx) { 
        double aDouble = computeValue( snapCtx);
        return aDouble == Double.MAX_VALUE
            ? null
            : formatValue( aDouble);
    }
    @Override protected String formatValue( double aDouble) { 
        return StringUtils.formatPercent( aDouble);
    }
    /**
     * Rows with a snapshot use their own position value; section rows use the calculator. Outside
     * a section table, the divisor is the account total.
     */
    @Override protected double computeValue( RowContext tcon) {
        double aDouble = Double.MAX_VALUE;
        if( AbstractTransferColumn.COLUMN_GUARD == 0) {
            if( tcon.getSnapshot() != null) {
                aDouble = PositionValueColumn.positionValue( tcon);
            } else if( hasSectionTable( tcon) ) {
                aDouble = tcon.computeValue( positionValueCalc, true);
            }
        }
        if( !hasSectionTable( tcon) ) {
            return percentOfTotal( aDouble, tcon.getSymbol() );
        }
        SectionTable modeTable = (SectionTable)tcon.getTableRow().getLayoutRules();
        AccountSpec accData = tcon.getAccountSpec();
        if( accData != null) {
            // the account's default model is measured against the Core section, other models against all models
            RowContext snapCtx = (RowContext)modeTable.getSection( accData.matchesAcctDefault()
                ? "Core"
                : MODELS_KEY);
            if( snapCtx != null) {
                return percentOfModel( aDouble, snapCtx, tcon.getSymbol() );
            }
            return percentOfTotal( aDouble, tcon.getSymbol() );
        }
        return percentOfTotal( aDouble, tcon.getSymbol() );
    }
    private static boolean hasSectionTable( RowContext tcon) {
        BaseRowTable tw = tcon.getTableRow();
        if( AbstractTransferColumn.COLUMN_GUARD == 0) {
            if( tw == null) return false;
        }
        return tw.getLayoutRules() instanceof SectionTable;
    }
    /**
     * Converts the value for the ticker, then divides by the account total. For example, 2,500 in
     * an account worth 50,000 gives 5.0. A null ticker or a zero total gives Double.MAX_VALUE.
     */
    private static double percentOfTotal( double aDouble, String ticker) {
        if( ticker == null) return Double.MAX_VALUE;
        aDouble = getCatalog().marketDataMenuTools().lookupValue( aDouble, ticker);
        double aSum = 0.0;
        if( AbstractTransferColumn.COLUMN_GUARD == 0) {
            if( aDouble == Double.MAX_VALUE) return aDouble;
            aSum = getCatalog().marketDataMenuTools().totalValue();
            if( aSum == 0) return Double.MAX_VALUE;
            aDouble = aDouble * 100.0;
        }
        return aDouble/ aSum;
    }
    /**
     * Both the position and the section value are converted with their own symbols before
     * dividing. For example, 1,200 of a model worth 8,000 gives 15.0. A missing value or a zero
     * sum gives Double.MAX_VALUE.
     */
    private static double percentOfModel( double aDouble, RowContext rbl, String ticker) {
        if( AbstractTransferColumn.COLUMN_GUARD == 0) {
            if( rbl == null) return Double.MAX_VALUE;
            aDouble = getCatalog().marketDataMenuTools().lookupValue( aDouble, ticker);
        }
        Double d2 = rbl.computeValue( positionValueCalc, true);
        double aSum = getCatalog().marketDataMenuTools().lookupValue( d2.doubleValue(), rbl.getSymbol() );
        if( AbstractTransferColumn.COLUMN_GUARD != 0) return aDouble;
        if( aDouble != Double.MAX_VALUE && StringUtils.isNonZero( aSum) ) {
            return aDouble/ aSum * 100.0;
        }
        return Double.MAX_VALUE;
    }
    /**
     * Percents do not add up across rows, so they are not summed into totals.
     */
    @Override protected boolean isAggregated() { return false; }
    @Override public String getTooltip( ColumnTableModel rmt, Object pot, MouseEvent anEvent) { 
        return buildTooltip( (RowContext)pot);
    }
   /** HTML table with the market value and its percent of the model, of all models and of the account. */
    public static String buildTooltip( RowContext tcon) {
        if( AbstractTransferColumn.COLUMN_GUARD == 0) {
            // Only rows in a section table get a tooltip; a position with no value gets none.
            if( !hasSectionTable( tcon) ) return null;
        }
        SectionTable modeTable = (SectionTable)tcon.getTableRow().getLayoutRules();
        double aDouble;
        if( AbstractTransferColumn.COLUMN_GUARD == 0 && tcon.getSnapshot() != null) {
            aDouble = PositionValueColumn.positionValue( tcon);
        } else {
            aDouble = tcon.computeValue( positionValueCalc, true);
        }
        if( AbstractTransferColumn.COLUMN_GUARD == 0) {
            if( aDouble == Double.MAX_VALUE) return null; // no value
        }
        // Each percent stays Double.MAX_VALUE when it does not apply, and its column is then left
        // out of the table.
        double modelValue = Double.MAX_VALUE;
        double allModelValue = Double.MAX_VALUE;
        double pctOfTotal = percentOfTotal( aDouble, tcon.getSymbol() );
        AccountSpec accData = tcon.getAccountSpec();
        if( accData != null || AbstractTransferColumn.COLUMN_GUARD != 0) {
            if( accData.hasModel() ) {
                String sectionName;
                if( AbstractTransferColumn.COLUMN_GUARD == 0) {
                    sectionName = accData.matchesAcctDefault()
                        ? "Core"
                        : accData.getModel();
                } else {
                    sectionName = accData.getModel();
                }
                RowContext modeRow = (RowContext)modeTable.getSection( sectionName);
                // The model percent is skipped when the section row is the hovered row itself.
                if( modeRow != tcon) {
                    modelValue = percentOfModel( aDouble, modeRow, tcon.getSymbol() );
                }
                // The percent of all models is shown only for models other than the account
                // default.
                if( !accData.matchesAcctDefault() ) {
                    allModelValue = percentOfModel( aDouble, (RowContext)modeTable.getSection( MODELS_KEY), tcon.getSymbol() );
                }
            }
        }
        
        // Header and data cells use the same conditions, so each value stays under its own
        // heading.
        return "<html><table><tr><th>" + Language.get("Market_Value") + "</th>" +
                (AbstractTransferColumn.COLUMN_GUARD == 0 && modelValue != Double.MAX_VALUE
                    ? "<th>" + Language.format("Pct_of", new String[]{ accData.getModel() }) + "</th>"
                    : "") +
                (allModelValue != Double.MAX_VALUE
                    ? "<th>" + Language.format("Pct_of", new String[]{ Language.get("All_Models") }) + "</th>"
                    : "") +
                (pctOfTotal != Double.MAX_VALUE
                    ? "<th>" + Language.format("Pct_of", new String[]{ Language.get("Account") }) + "</th>"
                    : "") +
                "</tr><tr>" +
                "<td>"+ StringUtils.formatNumber( aDouble) +"</td>" +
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
    /**
     * The total row shows its own value, not a sum over the rows.
     */
    @Override public double getPositionValue( TotalRow coyCtx) {
        return coyCtx.rowValue();
    }
}
