package jcolumn.portfolio;

import java.awt.Color;
import java.awt.Component;

import jclient.RowContext;
import jclient.OrderRow;

import portfolio.PortfolioFlags;

/** Capture transferred amount as percent in editing mode. */
public class TransferPctColumn extends AbstractTransferColumn {
	
	
	@Override
	protected boolean usesPercent() {
		return true;
	}

	public TransferPctColumn() {
		
		super( 95, 2101, "Pct_Transfer");
		
	}

	/**
	 * 	Marks the cell red if the percent of a transferable row is not 100
	 */
	@Override
	public void renderCell(RowContext row, boolean isSelected, Component cell) {
		super.renderCell( row, isSelected, cell);
		
		if( isPctTransferable( row)) {
			// Locked order rows from non-model accounts go red unless the percent is close to 100.
			if( ! jutils.StringUtils.isEqual( row.columnValue( this, true), 100.0)) {
				this.applyBackground( cell, Color.RED);
			}
			// Checked rows return early, so they never get the white background.
			return;
		}

		
		if( getValue( row) != null) {
			applyBackground( cell, Color.WHITE);
			this.applyForeground( cell, Color.BLACK);
		}

	}
	
	/** 
	 * determine whether the percent transfer value
	 * is checked for the given row.
	 */
	private boolean isPctTransferable(RowContext row) {

		if( row instanceof OrderRow) {
			OrderRow orderRow = (OrderRow)row;
			return getPortfolio( orderRow.owner()).isLocked()
				&& ! orderRow.accountSpec().hasModel();
		}
		
		return false;
	}
	
	@Override
	protected double computeValue(RowContext row) {
		// true asks the handler for the percent form of the transfer.
		return getPortfolio( row.owner())
			.transferAmount( row, true);
	}

	/**	
	 * 	Stores the edited transfer percent.
	 */
	@Override
	protected void setValue(RowContext row, double percent) {
		getPortfolio( row.owner())
			.setTransferAmount( row, percent, true);
	}
	

}
