/*
 * Right-aligned column showing each row snapshot's delivery value as a formatted number, and
 * sorting rows by that raw value through one shared sorter.
 */
package jcolumn.portfolio;

import java.util.Comparator;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jcolumn.ColumnTypes;
import jcolumn.Layout;
import jcolumn.TickerColumn;
import jcolumn.sort.ColumnComparator;
import jcolumn.sort.SortContext;

import ji18n.Language;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

/** Delivery value column. */

public class DLVColumn extends TickerColumn implements DontObfuscate {
	private static final long serialVersionUID = 1L;

	public DLVColumn() { 
        super( 42, 1420, ColumnTypes.RebalanceType);
		m_alignment = SwingConstants.RIGHT;
		m_width = 40;
	}
	@Override public void init( AppContext appContext, Layout layout, int id) {
		// Passes the fixed id 42 rather than the id argument.
		super.init( appContext, layout, 42);
		m_header = Language.get( "Deliv_Value" );
		m_toolTip = Language.get( "Deliv_Value_Tip" );
    }
    @Override public Object getValue( RowContext row) { 
    	Contract2 snap = row.getSnapshot();
    	if( AbstractTransferColumn.COLUMN_GUARD == 0) {
    		// With COLUMN_GUARD 0, a missing snapshot returns null, an empty cell.
    		if( snap == null) return null; 
    	}
        double deliveryValue = snap.getDeliveryValue();
        if( AbstractTransferColumn.COLUMN_GUARD == 0) {
        	// Double.MAX_VALUE marks an unset delivery value and also gives an empty cell when
        	// COLUMN_GUARD is 0.
        	if( deliveryValue == Double.MAX_VALUE) return null;
        }
        return StringUtils.formatNumber( deliveryValue);
    }

    /**
     * One static sorter serves every instance; a row without a snapshot gets the key
     * Double.MAX_VALUE, the same key as an unset delivery value.
     */
    private static final ColumnComparator deliveryValueSorter = new ColumnComparator() {
        @Override public double getSortValue( RowContext row) {
            Contract2 snap = row.getSnapshot();
            return snap == null ? Double.MAX_VALUE : snap.getDeliveryValue();
        }
    };
    @Override public Comparator getComparator( SortContext sortContext) {
        return deliveryValueSorter;
    }
}
