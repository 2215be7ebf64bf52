/*
 * Defines a right-aligned column for the lower stock range attribute, filtered on the PEGGED and
 * STOCK_RANGE menu entries. Rendering passes each row's order to applyRangeValue, which applies
 * the default colors only for orders pegged to stock. Any other cell keeps the styling it already
 * had.
 */
package jcolumn.pegged;

import norrivio.attribs.StockRangeLower;

import java.awt.Component;

import javax.swing.SwingConstants;

import jclient.Order;
import jclient.RowContext;

import jcolumn.AttributeColumn;
import jcolumn.BuildFlags;
import jcolumn.FlagFilter;
import jcolumn.MenuEntry;

import ji18n.Language;

import jtable.basic.MiscCellEditor;

import jxmlable.Xmlable;

public class StockRangeLowerColumn extends AttributeColumn implements Xmlable {
	private static final long serialVersionUID = 1L;

	public String getColumnId() {
		return "StockRangeLowerColumn";
	}
	
	public StockRangeLowerColumn() {
		super( StockRangeLower.INSTANCE,
				new FlagFilter( new MenuEntry[] { BuildFlags.PEGGED, BuildFlags.STOCK_RANGE}) );
		m_header = Language.getString( "Undrl_Range_Lower");
		m_alignment = SwingConstants.RIGHT;
		m_toolTip = Language.getString( "Column_Tip_53");
		// This column uses the TEXT_CARET editor, where the Delta and reference price columns use
		// TEXT.
		m_cellEditor = MiscCellEditor.TEXT_CARET;
	}
	
	@Override public void renderCell( RowContext row, boolean isSelected, Component comp) {
		// The selection state is ignored; only the row's order decides the styling.
		applyRangeValue(comp, row.getOrder());
	}
	
	/** Highlights the cell when the row's order is pegged to stock. */
	public void applyRangeValue(Component comp, Order order) {
		// With stockRefFlag at zero, a row with no order returns early and the cell keeps its
		// colors. The flag is a static field on StockRefPriceColumn that both range columns read.
		if (StockRefPriceColumn.stockRefFlag == 0) {
			if (order == null) {
				return;
			}
		}
		if ( order.isPeggedToStock() ) {
			applyDefaultColors( comp);
		}
	}
	
}
