/*
 * Column showing an account row's name under the Model header, editable only while that value is
 * blank; a committed edit is saved as the account's model through PortfolioFlags.setAccountModel,
 * keyed by the row's accountId.
 */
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
    public AccountModelColumn() {
		super( 98, 1000);
		m_header = Language.get( "Model");
		m_cellEditor = new MiscCellEditor( NumericTextField.create( 20, false) );
    }
	@Override public boolean isEditable( ColumnTableModel model, Object row) { // determine if cell is editable
        RowContext rowContext = (RowContext)row;
        // Editability follows the displayed value, so once an account row shows a name the cell
        // turns read-only.
        return StringUtils.isBlank( getValue( rowContext) );
    }
    @Override public Object getValue( RowContext row) { 
        if( AbstractTransferColumn.COLUMN_GUARD == 0) {
            // With COLUMN_GUARD 0, a row that is not an AccountTab shows an empty cell instead of
            // failing the cast.
            if( !(row instanceof AccountTab) ) return null; // guard
        }
        AccountTab tab = (AccountTab)row;
        return tab.getName();
    }

    /**
     * Empty input is ignored. The model is stored for the edited row's account.
     */
    @Override public void onValueSet( ColumnTableModel model, Object row, Object value) {
        String text = StringUtils.asString( value);
        // Saving happens only when COLUMN_GUARD is 0; otherwise the edit is discarded.
        if( AbstractTransferColumn.COLUMN_GUARD == 0) {
            if( StringUtils.isEmpty( text) ) return;
            String path = ((RowContext)row).accountId();
            PortfolioFlags.setAccountModel( path, text);
        }
    }
}
