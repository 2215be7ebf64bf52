/*
 * Base for right-aligned, editable numeric columns whose per-row number a subclass computes with
 * computeValue and stores with setValue. Display reads the number through row.computeValue(this,
 * true), where Double.MAX_VALUE marks an unset value, and formats it as a percent or a plain
 * number as usesPercent decides. Edits are parsed from text and passed to setValue, and
 * computeTotal chooses between a section total and the row's own value. Most methods branch on the
 * shared static COLUMN_GUARD; the checks described below are those taken when it is 0.
 */
package jcolumn.portfolio;

import jalrotor.def.AccountSpec;

import java.awt.Component;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jclient.AccountTab;
import jclient.AppContext;
import jclient.PriceCalculator;
import jclient.RowContext;
import jclient.TableTreeRow;
import jclient.ValueColumn;

import jcolumn.Column;
import jcolumn.ColumnTypes;
import jcolumn.Layout;
import jcolumn.SectionPositionColumn;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.MiscCellEditor;

import jutils.StringUtils;

import portfolio.NullPortfolioPanelHandler;
import portfolio.PortfolioHost;
import portfolio.PortfolioPanelHandler;

abstract public class AbstractTransferColumn extends Column implements PriceCalculator, ValueColumn {
	/**
	 * Shared switch read by the columns of this package; at 0 the guarded null, type and unset
	 * checks run, otherwise those branches are bypassed.
	 */
	public static int COLUMN_GUARD;

	/**
	 * Subclasses return true to show values as percents and to accept a percent sign on input.
	 */
	protected boolean usesPercent() { return false; }

	public AbstractTransferColumn( int colId, int key, String itemTitle) { 
        super( colId, key, ColumnTypes.PositionAndPnlType );
		m_alignment = SwingConstants.RIGHT;
		m_width = 40;
		m_header = Language.get( itemTitle);
		m_toolTip = Language.get( itemTitle);
	}
	@Override public void init( AppContext appContext, Layout layout, int id) {
		super.init( appContext, layout, getId() );
		// Set after super.init so this text editor is the one in effect.
		m_cellEditor = MiscCellEditor.TEXT_CARET;
	}
    public static PortfolioPanelHandler getPortfolio( ColumnTableModel model) {
        // With COLUMN_GUARD 0, a model that is not a PortfolioHost yields a
        // NullPortfolioPanelHandler, so callers always get a handler to call.
        if( COLUMN_GUARD == 0) {
            if( !(model instanceof PortfolioHost) ) { // verify portfolio exists
                return new NullPortfolioPanelHandler( null);
            }
        }
        PortfolioHost host = (PortfolioHost)model;
        return host.getPanelHandler();
    }

	@Override public Object getValue( RowContext row) {
        double value = row.computeValue( this, true);
        // With COLUMN_GUARD 0, an unset value (Double.MAX_VALUE) returns null for an empty cell;
        // otherwise usesPercent picks the format, e.g. 12.5 goes through formatPercent in a
        // percent column and formatNumber elsewhere.
        boolean percent = value != Double.MAX_VALUE;
        if( COLUMN_GUARD == 0) {
            if( !percent) {
                return null; 
            }
            percent = usesPercent();
        }
        return percent
            ? StringUtils.formatPercent( value)
            : StringUtils.formatNumber( value);
    }
    public boolean isEditable( ColumnTableModel model, Object row) { // determine if cell is editable
        RowContext rowContext = (RowContext)row;
        boolean editable = rowContext instanceof AccountTab;
        // With COLUMN_GUARD 0, only AccountTab rows whose account spec matches the model default
        // can be edited.
        if( COLUMN_GUARD == 0) {
            if( !editable) return false; // guard
            editable = rowContext.getAccountSpec().matchesModelDefault();
        }
        return editable;
    }

	public void onValueSet( ColumnTableModel model, Object row, Object value) {
        RowContext rowContext = (RowContext)row;
        String text = StringUtils.asString( value);
        boolean stripPercent = StringUtils.isNumber( text);
        // With COLUMN_GUARD 0, text that StringUtils.isNumber rejects is ignored; for percent
        // columns every % is removed before Double.parseDouble, whose NumberFormatException is not
        // caught here.
        if( COLUMN_GUARD == 0) {
            if( !stripPercent) {
                return;
            }
            stripPercent = usesPercent();
        }
        if( stripPercent) { // percent columns accept a percent sign in the input
            text = text.replaceAll( "\\%", "");
        }
        setValue( rowContext, Double.parseDouble( text));
    }
    abstract protected double computeValue( RowContext row);
    abstract protected void setValue( RowContext row, double value);

	/** Paints the formatted value; nothing is shown when the value is not set. */
    public void show( TableTreeRow treeRow, boolean isDefault, Component cell) {
        double value = treeRow.computeValue( this, true);
        String valueString;
        // With COLUMN_GUARD 0 this follows getValue's choice of unset check and usesPercent, but
        // uses the Text formatters and passes null on to paintValue for an unset value.
        if( COLUMN_GUARD == 0) {
            valueString = value == Double.MAX_VALUE
                ? null
                : usesPercent()
                    ? StringUtils.formatPercentText( value)
                    : StringUtils.formatNumberText( value);
        } else {
            valueString = value != Double.MAX_VALUE
                ? StringUtils.formatPercentText( value)
                : StringUtils.formatNumberText( value);
		}
        paintValue( cell, isDefault, treeRow, valueString);
    }

	/** Puts the value text in the cell; a null text leaves the cell empty. */
    protected void paintValue( Component cell, boolean isDefault, TableTreeRow treeRow, String valueString) {
        // Only JLabel cells receive the text; any other component is left as it is.
        if( cell instanceof JLabel) {
            ((JLabel)cell).setText( valueString);
        }
    }

	public double computeTotal( TableTreeRow row, Collection rows, boolean posNew) {
        // rows of a model other than the account's default use their own value instead of the section total
        AccountSpec accountSpec = row.getAccountSpec();
        // With COLUMN_GUARD 0, no account spec gives Double.MAX_VALUE, the unset marker, while an
        // account without a model, or a row matching the account default, sums its section through
        // computeSectionTotal.
        if( COLUMN_GUARD == 0) {
            if( accountSpec == null) return Double.MAX_VALUE;
            if( !accountSpec.hasModel() ) return SectionPositionColumn.computeSectionTotal( rows, this, posNew);
            if( !row.getAccountSpec().matchesAcctDefault() ) return computeValue( row, posNew);
            return SectionPositionColumn.computeSectionTotal( rows, this, posNew);
        }
        return accountSpec.hasModel()
            ? SectionPositionColumn.computeSectionTotal( rows, this, posNew)
            : computeValue( row, posNew);
    }

	/**
	 * Two-argument form used by totals; it delegates to the subclass's one-argument computeValue.
	 */
	public double computeValue( RowContext row, boolean posNew) {
        return computeValue( row);
    }
}
