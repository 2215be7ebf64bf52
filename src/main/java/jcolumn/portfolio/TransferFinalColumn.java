/*
 * Computes a row's final amount as its position value, read through a shared PositionValueColumn,
 * plus the portfolio's transfer amount for the row. While the portfolio is locked it returns
 * Double.MAX_VALUE instead. The column is read-only and ignores set values.
 */
package jcolumn.portfolio;

import jclient.RowContext;
import jclient.ValueColumn;

import jtable.basic.ColumnTableModel;
import jtable.basic.TableColumnWrapper;

import portfolio.PortfolioPanelHandler;

/** 
 * Retrieve final amount: position value plus the transfer amount.
 */
public class TransferFinalColumn extends AbstractTransferColumn {

	private static final ValueColumn positionValueColumn = new PositionValueColumn();
	
	public TransferFinalColumn() {
	
		super( 96, 2104,"Final");
		
	}

	/** not editable */
	@Override
	public boolean isEditable(ColumnTableModel model, Object row) {
		return false;
	}

	/**
	 * 
	 * @param row
	 * @return position market value plus modelled trades
	 */
	@Override
	protected double computeValue( RowContext row) {

		PortfolioPanelHandler portfolio = getPortfolio( row.owner());

		if(portfolio.isLocked()) {
            return Double.MAX_VALUE;
		}

		double posValue = row.columnValue( positionValueColumn, true);
		
		double transfer = portfolio.transferAmount( row, false);
	
		// A missing transfer counts as zero, so a position value of 1000 with a transfer of 250
		// gives 1250, and with no transfer stays 1000.
		return posValue + 
				(transfer != Double.MAX_VALUE ? transfer : 0.0);
	
	}

	@Override
	protected void setValue(RowContext row, double value) {
	}


}
