/*
 * Editable three-column table of securities (symbol, security type, exchange), backed by an
 * ArSmartMod list, with its choices taken from a SecurityCatalog. A row's cells unlock in order:
 * the symbol is always editable, the type once the symbol has text, and the exchange once a type
 * other than NONE is set. The model also owns the two combo boxes returned by its getters. The
 * type combo is filled once from the catalog, while the exchange combo is refilled for a row each
 * time that row's exchange cell is checked for editability. Setting an exchange on the last row
 * appends a fresh empty row.
 */
package feature.configure.data_holders;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.table.AbstractTableModel;

import ji18n.Language;

import jfix.OrderType;
import jsmart.ArSmartMod;
import jsmart.SecurityCatalog;
import jsmart.SmartMod;
import jutils.StringUtils;

class SecurityTableModel extends AbstractTableModel {
    static final int SYMBOL_COLUMN = 0;
    static final int SECURITY_TYPE_COLUMN = 1;
    static final int EXCHANGE_COLUMN = 2;
    private SecurityCatalog source;
    private ArSmartMod securities = new ArSmartMod ();
    private JComboBox exchangeCombo = new JComboBox ();
    private JComboBox typeCombo = new JComboBox ();

    /**
     * @return the typeCombo
     */
    public JComboBox getTypeCombo () {
        return typeCombo;
    }

    /**
     * @return the exchangeCombo
     */
    public JComboBox getExchangeCombo () {
        return exchangeCombo;
    }

    /**
     * @return the securities
     */
    public ArSmartMod getSecurities () {
        return securities;
    }

    SecurityTableModel (final SecurityCatalog source) {
        this.source = source;
        // Every security type in the catalog becomes a type choice, and the set stays fixed for
        // the model's lifetime.
        for (final Iterator it = source.getSecurityTypes ().iterator (); it.hasNext ();) {
            typeCombo.addItem (it.next ());
        }
    }

    public void setSecurities (final ArSmartMod securities) {
        // Swaps in the whole list and tells the table to redraw all rows.
        this.securities = securities;
        fireTableDataChanged ();
    }

    @Override
    public String getColumnName (final int column) {
        switch (column) {
            case SYMBOL_COLUMN :
                return Language.getText ("Symbol");
            case SECURITY_TYPE_COLUMN :
                return Language.getText ("Security_Type");
            case EXCHANGE_COLUMN :
                return Language.getText ("Exchange");
            default :
                return null;
        }
    }

    public int getRowCount () {
        return securities.size ();
    }

    public int getColumnCount () {
        // Fixed at three, matching the three column constants.
        return 3;
    }

    public Object getValueAt (final int row, final int col) {
        final SmartMod data = securities.getMod (row);
        // A row index with no entry shows as blank cells.
        if (data == null)
            return null;
        switch (col) {
            case SYMBOL_COLUMN :
                return data.getSymbol ();
            case SECURITY_TYPE_COLUMN :
                return data.getSecurityType ();
            case EXCHANGE_COLUMN :
                return data.getExchange ();
            default :
                return null;
        }
    }

    @Override
    public boolean isCellEditable (final int row, final int col) {
        final SmartMod data = securities.getMod (row);
        if (data == null)
            return false;
        switch (col) {
            case SYMBOL_COLUMN :
                return true;
            case SECURITY_TYPE_COLUMN :
                return StringUtils.hasText (data.getSymbol ());
            case EXCHANGE_COLUMN : {
                final OrderType type = data.getSecurityType ();
                if (type == OrderType.NONE)
                    return false;
                // Side effect: the shared exchange combo is cleared and refilled with the
                // exchanges for this row's type, so it holds that row's choices whenever the table
                // checks the cell before editing it.
                final Vector exchanges = source.getExchanges (data.getSecurityType ());
                exchangeCombo.removeAllItems ();
                for (int i = 0 ; i < exchanges.size () ; i++) {
                    exchangeCombo.addItem (exchanges.get (i));
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setValueAt (final Object value, final int row, final int col) {
        final SmartMod data = securities.getMod (row);
        if (data == null)
            return;
        switch (col) {
            case SYMBOL_COLUMN :
                // No event is fired for a symbol edit; the type cell's editability is checked
                // again on the table's next request.
                data.setSymbol ((String) value);
                break;
            case SECURITY_TYPE_COLUMN : {
                final OrderType prev = data.getSecurityType ();
                data.setSecurityType ((OrderType) value);
                // Picking the same type keeps the exchange. A different type clears the exchange,
                // since it was chosen for the old type, and refreshes the whole table.
                if ((OrderType) value == prev)
                    return;
                data.setExchange (null);
                fireTableDataChanged ();
                break;
            }
            case EXCHANGE_COLUMN : {
                data.setExchange ((String) value);
                // Example: with 3 rows, setting the exchange in row 2 appends an empty fourth row,
                // so a blank row is always left for the next entry.
                if (row == securities.size () - 1) {
                    securities.add (new SmartMod ());
                    fireTableDataChanged ();
                }
                break;
            }
        }
    }

}
