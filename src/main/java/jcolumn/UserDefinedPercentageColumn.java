/*
 * Shows and edits a user percentage on basket orders; other orders show "N/A" and have their edits
 * ignored. Entries are read as percentages and stored on the order as fractions.
 */
package jcolumn;

import javax.swing.SwingConstants;

import jbasket.BasketOrder;

import jclient.Order;
import jclient.RowContext;
import jclient.AppContext;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import veldaren.JTSCellEditor;
import veldaren.PercentEditor;

/**
 * Column for showing or setting a user defined percentage on basket orders.
 */
class UserDefinedPercentageColumn extends OrderColumn {

	private transient PercentEditor percentEditor;

	UserDefinedPercentageColumn() {
		super( 3200, ColumnTypes.OrderQuantityType);
		m_alignment = SwingConstants.RIGHT;
		m_width = 40;
	}
	
	/**
	 * {@inheritDoc}
	 * <p>
	 * User defined percentage is always a required column.
	 */
	@Override
	public boolean isRequired() {
		return true;
	}

	/** {@inheritDoc} */
	@Override
	public void init( AppContext m_client, Layout layout, int id) {
		// The id argument is ignored; the column always initialises as 3200.
		super.init( m_client, layout, 3200);

		m_header = Language.get( "PercentSign");
		m_toolTip = Language.get( "User_Percentage_Tip");

		percentEditor = new PercentEditor();
		m_cellEditor = new JTSCellEditor( percentEditor);
	}

	/** {@inheritDoc} */
	@Override
	public final Object getValue( RowContext c) {
	    Order order = c.getOrder();
	    if ( !(order instanceof BasketOrder) ) {
	        return "N/A";
	    }
		return ((BasketOrder) order).getUserPercentage();
	}

	/**
	 * Parses the entered percentage, 100 if unparsable, and stores it as a fraction.
	 */
	public final void onValueSet( ColumnTableModel table, Object value, Object str) {
		RowContext c = (RowContext) value;
		// Values the column does not accept are dropped before the order is looked at.
		if ( !acceptsValue( str, c) ) {
			return;
		}
		String userPercent = getEditedText( str);

		Order order = c.getOrder();
		if ( !(order instanceof BasketOrder) ) {
			return;
		}

		double percent;
		try {
			// Example: "25" stores 0.25; text that fails to parse, or a null string, falls back to
			// 100 and stores 1.0.
			percent = Double.parseDouble( userPercent);
		}
		catch ( Exception e) {
			percent = 100.0;
		}
		((BasketOrder) order).setUserPercentage( percent / 100);
	}

	@Override
	public boolean isEditable( ColumnTableModel model, Object rowObj) {
		// Editing is allowed on every row; onValueSet itself skips orders that are not basket
		// orders.
		return true;
	}
}
