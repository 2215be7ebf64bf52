package jcolumn.portfolio;

import java.awt.Color;
import java.awt.Component;

import javax.swing.table.TableCellEditor;

import jclient.RowContext;
import jclient.PositionRow;

import jtable.basic.ColumnTableModel;
import jtable.basic.MiscCellEditor;
import jtable.basic.TableColumnWrapper;

import portfolio.PortfolioFlags;

/** Capture transferred cash in editing mode. */
public class TransferColumn extends AbstractTransferColumn {
	
	@Override
	public TableCellEditor getEditor(ColumnTableModel model, Object row) {
		
		// Amounts are typed as text and parsed by the base class before applyValue.
		return MiscCellEditor.LANGUAGE_TEXT;
	}
	
	public TransferColumn() {
		super( 94, 2100, "Transfer_Amount");
	}

	@Override
	public void renderCell(RowContext row, boolean isSelected, Component cell) {
		super.renderCell(row, isSelected, cell);

		// Cells with no value keep the base colors; only real values get the black on white edit
		// look.
		if( getValue( row) == null) {
			return;
		}

		applyBackground( cell, Color.WHITE);
		applyForeground( cell, Color.BLACK);
	}
	
	/**
	 * determine whether the editor is capable
	 * of transferring absolute amounts
	 */
	@Override
	public boolean isEditable(ColumnTableModel model, Object rowObj) {
		RowContext row = (RowContext)rowObj;
		
		// only for position rows
		if( ! (row instanceof PositionRow)) {
			return false;
		}
		
		// Editable when the account allows transfer edits, or when the row is a transfer row and
		// the handler is unlocked.
		return row.getAccountSpec().isTransferEditable()
				|| canTransfer( row);
	}

	@Override
	protected double computeValue(RowContext row) {
		// false asks the handler for an absolute amount, not a percent.
		return getPortfolio( row.owner())
			.transferAmount( row, false);
	}
	
	/** Stores the edited transfer amount. */
	@Override
	protected void setValue(RowContext row, double amount) {
		getPortfolio( row.owner())
			.setTransferAmount( row, amount, false);
	}

	/**	
	 * 
	 * @param row
	 * @return true if the row is a transfer row and the handler is not locked
	 */
	private boolean canTransfer( RowContext row) {
		return PortfolioFlags.isTransferRow( row)
				&& ! getPortfolio( row.owner()).isLocked();
	}




}
