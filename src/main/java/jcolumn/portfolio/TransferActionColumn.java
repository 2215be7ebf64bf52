/*
 * Draws a transfer button in each row. When a transfer row is clicked while the owning portfolio
 * has transfers, it asks that portfolio to create investment orders. Rendering and clicking use
 * the same two checks: the row must be a transfer row, and the portfolio's hasTransfers decides
 * whether the button is active or greyed. The button's look reaches the label through client
 * properties rather than colours set on the label.
 */
package jcolumn.portfolio;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;

import jclient.RowContext;
import jclient.ValueColumn;
import jclient.AggregateRow;
import jclient.AppContext;

import jcolumn.ButtonOrderColumn;
import jcolumn.Layout;
import jcolumn.BuildFlags;
import jcolumn.MenuEntry;
import jcolumn.composite.AbbreviatingLabelUI;

import jtable.basic.ColumnTableModel;
import jtable.basic.TextRenderer;
import jtable.basic.TableColumnWrapper;
import jtable.jtsrow.JtsRow;

import jutils.Colors;

import portfolio.PortfolioFlags;

import trader.common.tag.TagConstants;

/** Basic button column implementation */
public class TransferActionColumn extends ButtonOrderColumn
	implements ValueColumn
{
	
	public static final TextRenderer plainRenderer  = new TextRenderer() {
		
	};
	
	/**
	 * Only this renderer gets the abbreviating label UI, installed once in the static block;
	 * plainRenderer keeps the default UI.
	 */
	public static final TextRenderer actionRenderer = new TextRenderer() {
		
	};
	
	static {
		actionRenderer.setUI(AbbreviatingLabelUI.INSTANCE);
	}
	
	private static final Color textColor = Color.white;
	private static final Color backgroundColor = Colors.BLUE_DARK;
	private static final Color disabledColor = Color.GRAY;
	
	/**
	 * Lets subclasses replace the button text, which defaults to the transfer tag label.
	 */
	protected void setText(String text) {
		m_text = text;
	}
	
	private String m_text = TagConstants.TRANSFER.label();
	
	/** No sections for transfer action column. */
	@Override
	public boolean hasSections(ColumnTableModel col) { return false; }
	
	@Override
	public boolean isCellEnabled(RowContext row, ColumnTableModel col) {
		return true;
	}
	
	@Override
	public boolean isSortable() {
		return false;
	}

	@Override
	public boolean acceptsRow(JtsRow row) {
		return true;
	}

	@Override
	public TableCellRenderer getRenderer(ColumnTableModel column) {
		return actionRenderer;
	}
	
	/**
	 * Both amount methods return 0.0, so this column adds nothing to amounts or aggregates.
	 */
	public double getAmount(RowContext row, boolean trigger) {
		return 0.0;
	}
	
	public double getAggregateAmount(AggregateRow px, Collection rows, boolean trigger) {
		return 0.0;
	}
	
	public TransferActionColumn() {
		// Width 55 is set only by this public constructor; the protected one leaves width to
		// subclasses.
		super( 950, 2102, BuildFlags.TRANSFER_MENU);
		setWidth( 55);
	}

	protected TransferActionColumn(int uniqueId, int nColId, MenuEntry m) {
		super( uniqueId, nColId, m);
	}

	@Override
	public void init( AppContext acct, Layout li, int colId) {
		// Uses this column's own id instead of the passed colId, and clears header and tooltip so
		// the column header is blank.
		super.init( acct, li, getId());
		m_header = "";
		m_toolTip = "";
		m_fg = textColor;
		m_bg = backgroundColor;
	}

	/** Creates the investment orders when a transferable row is clicked. */
	@Override
	public void onMouseClicked(ColumnTableModel col, Object x, MouseEvent e) {
		RowContext row = (RowContext)x;
		// Clicks on rows that are not transfer rows, or whose portfolio has no transfers, do
		// nothing.
		if( ! PortfolioFlags.isTransferRow( row)) {
			return;
		}
	
		if(!isTransferable(row)) {
			return;
		}

		AbstractTransferColumn.getPortfolio( row.owner())
			.onCreateInvestmentOrdersMulti();
		
	}

	public void renderWith( AggregateRow vw,
			boolean isRef,
			Component cell) {
		// Aggregate rows render through the same path, with no table model and lost-focus display
		// off.
		onRenderCell( null, vw, cell, isRef, false);
	}

	protected boolean isTransferable(RowContext row) {
		return AbstractTransferColumn.getPortfolio( row.owner()).hasTransfers();
	}
	
	/** Renders the transfer button of the row. */
	@Override
	public void onRenderCell(ColumnTableModel col, Object rowObj, Component cell, boolean isDouble, boolean showAsLostFocus) {
		JLabel label = (JLabel)cell;
		RowContext row = (RowContext) rowObj;
		
		if( ! PortfolioFlags.isTransferRow( row)) {
			// Non-transfer rows are only marked disabled; no text or colours are set for them.
			label.putClientProperty("disable", "1");
			return;
		}
		
		label.setText(m_text);
		label.setForeground( m_fg);
		label.putClientProperty( "disable", "");
		// The active background is m_bg, set to dark blue in init, and it turns grey when the
		// portfolio has no transfers.
		label.putClientProperty( "aroundBg", isTransferable(row) ? m_bg : disabledColor);
		label.putClientProperty( "pressedIn", isPressedIn(rowObj));
		
	}

}
