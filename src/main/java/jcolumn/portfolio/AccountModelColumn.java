package jcolumn.portfolio;

import jclient.AccountTab;
import jclient.RowContext;

import jcolumn.SharedTickerColumn;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.MiscCellEditor;

import jutils.StringUtils;

import portfolio.PortfolioFlags;

import trader.common.document.NumericTextField;

/** Model name of an account row. */

public class AccountModelColumn extends SharedTickerColumn {
    /**
     * Shows the account row's name and lets a model be entered while the cell is still blank.
     */
    public AccountModelColumn() {
		super( 98, 1000);
		m_header = Language.get( "Model");
		m_cellEditor = new MiscCellEditor( NumericTextField.create( 20, false) );
    }
	/**
	 * Once a name shows, the cell is no longer editable, so this column cannot rename an existing
	 * entry.
	 */
	@Override public boolean isEditable( ColumnTableModel rmt, Object pot) { // determine if cell is editable
        RowContext tcon = (RowContext)pot;
        return StringUtils.isBlank( getValue( tcon) );
    }
    @Override public Object getValue( RowContext tcon) { 
        if( AbstractTransferColumn.COLUMN_GUARD == 0) {
            // Rows that are not account tabs show an empty cell.
            if( !(tcon instanceof AccountTab) ) return null; // guard
        }
        AccountTab t = (AccountTab)tcon;
        return t.getName();
    }

    /**
     * Empty input is ignored. The model is stored under the catalog's bracketAutoOrderPath, not on
     * the edited row, so pot is not used.
     */
    @Override public void onValueSet( ColumnTableModel rmt, Object pot, Object optVal) {
        String options = StringUtils.asString( optVal);
        if( AbstractTransferColumn.COLUMN_GUARD == 0) {
            if( StringUtils.isEmpty( options) ) return;
            String dispAcctNum = getCatalog().bracketAutoOrderPath();
            PortfolioFlags.setAccountModel( dispAcctNum, options);
        }
    }
}
