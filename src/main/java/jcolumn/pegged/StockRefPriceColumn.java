/*
 * Defines a right-aligned column for the stock reference price attribute under the PEGGED flag.
 * The header, tooltip and text editor are set in init, after the base initialization, instead of
 * in the constructor.
 */
package jcolumn.pegged;

import norrivio.attribs.StockRefPrice;

import javax.swing.SwingConstants;

import jclient.AppContext;

import jcolumn.AttributeColumn;
import jcolumn.BuildFlags;
import jcolumn.Layout;

import ji18n.Language;

import jtable.basic.MiscCellEditor;

import jxmlable.Xmlable;

import obtator.jutils.AppFlags;

public class StockRefPriceColumn extends AttributeColumn implements Xmlable {
	private static final long serialVersionUID = 1L;

	/**
	 * This static value is shared by every instance and is read by both stock range columns when
	 * they check a row for a missing order.
	 */
	public static int stockRefFlag;
	
	public String getColumnId() {
		return "StockRefPriceColumn";
	}

	public StockRefPriceColumn() {
		super( StockRefPrice.INSTANCE, BuildFlags.PEGGED);
		m_alignment = SwingConstants.RIGHT;
	}
	
	@Override public void init( AppContext appContext, Layout layout, int index) {
	
		// The flag is captured before super.init runs. If it is nonzero, the shared
		// AppFlags.toggled is flipped once setup is done.
		int flag = stockRefFlag;
		super.init( appContext, layout, index);
		m_header = Language.getString( "StockRefPrice");
		m_toolTip = Language.getString( "Column_Tip_51");
		m_cellEditor = MiscCellEditor.TEXT;
		if( flag != 0) {
			AppFlags.toggled = !AppFlags.toggled;
		}
	}
}
