/*
 * Shows a basket order's transmitted quantity as a required, right-aligned, read-only column; rows
 * whose order is not a basket order show "N/A" instead.
 */
package jcolumn;

import javax.swing.SwingConstants;

import jbasket.BasketOrder;

import jclient.Order;
import jclient.RowContext;
import jclient.AppContext;

import ji18n.Language;

import veldaren.JTSCellEditor;
import veldaren.QuantityEditor;

import jxmlable.DontObfuscate;

/**
 * Transmitted quantity column.
 */
class TransmittedQuantityColumn extends NonEditableOrderColumn implements DontObfuscate {
	private static final long serialVersionUID = 1L;

	private transient QuantityEditor cellEditor;

	TransmittedQuantityColumn() {
		super( 3150, ColumnTypes.OrderQuantityType);
		m_alignment = SwingConstants.RIGHT;
		m_width = 40;
		
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Transmitted quantity is always a required column.
	 */
	@Override
	public boolean isRequired() {
		return true;
	}
	
	/** {@inheritDoc} */
	@Override
	public void init( AppContext m_client, Layout layout, int id) {
		// The id argument is not used: the column always initialises under 3150, the same id its
		// constructor passes.
		super.init( m_client, layout, 3150);

		m_header = Language.get( "Transmitted_Quantity");
		m_toolTip = Language.get( "Transmitted_Quantity_Tip");

		cellEditor = new QuantityEditor();
		// The QuantityEditor is kept in its own field and also wrapped as the column's table cell
		// editor.
		m_cellEditor = new JTSCellEditor( cellEditor);
	}

	/** {@inheritDoc} */
	@Override
	public final Object getValue( RowContext c) {
		Order order = c.getOrder();
		if ( !(order instanceof BasketOrder) ) {
			return "N/A";
		}
		return ((BasketOrder) order).getTransmittedQuantity();
	}
	
}
