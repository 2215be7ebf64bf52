/*
 * Right-aligned required column showing the snapshot's current percent as the object it is,
 * unformatted, and sorting rows by its numeric value through one shared sorter.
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

import jxmlable.DontObfuscate;

/** Current percent column. */

public class PositionPercentColumn extends TickerColumn implements DontObfuscate {
	private static final long serialVersionUID = 1L;

	public PositionPercentColumn() {
		super( 44, 1440, ColumnTypes.RebalanceType);
		m_alignment = SwingConstants.RIGHT;
		m_width = 40;
	}
	@Override public void init( AppContext appContext, Layout layout, int id) {
		// Passes the fixed id 44 rather than the id argument.
		super.init( appContext, layout, 44);
		m_header = Language.get( "Current_%");
        m_toolTip = Language.get( "Current_%_Tip" );
	}

	@Override public boolean isRequired() { return true; }
	
    @Override public Object getValue( RowContext row) { 
    	Contract2 snap = row.getSnapshot();
    	// With COLUMN_GUARD 0, a row without a snapshot shows an empty cell.
    	if( AbstractTransferColumn.COLUMN_GUARD == 0) {
    		if( snap == null) return null; 
    	}
    	// Returned as is, so the cell shows whatever object the snapshot holds.
    	return snap.getCurrentPercent();
    }

	/**
	 * One sorter instance is shared by all instances of this column and returned for every sort
	 * context; a row without a numeric percent sorts as Double.MAX_VALUE.
	 */
	private static final ColumnComparator percentSorter = new ColumnComparator() {
		@Override public double getSortValue( RowContext row) {
			Contract2 snap = row.getSnapshot();
			// E.g. a Double 12.5 gets the key 12.5, while a String or null gets Double.MAX_VALUE.
			return snap != null && snap.getCurrentPercent() instanceof Number ? ((Number)snap.getCurrentPercent()).doubleValue() : Double.MAX_VALUE;
		}
	};

    @Override public Comparator getComparator( SortContext sortContext) {
        return percentSorter;
    }
}
