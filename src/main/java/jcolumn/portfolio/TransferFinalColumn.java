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

	/**
	 * A private instance used only as a key for reading each row's position value.
	 */
	private static final ValueColumn positionValueColumn = new PositionValueColumn();
	
	public TransferFinalColumn() {
	
		super( 96, 2104,"Final");
		
	}

	/** not editable */
	@Override
	public boolean isEditable(ColumnTableModel c, Object row) {
		return false;
	}

	/**
	 * 
	 * @param obj
	 * @return position market value plus modelled trades
	 */
	@Override
	protected double computeValue( RowContext obj) {

		PortfolioPanelHandler port = getPortfolio( obj.owner());

		// While the handler is locked, the final value is unknown.
		if(port.isLocked()) {
            return Double.MAX_VALUE;
		}

		double posValue = obj.columnValue( positionValueColumn, true);
		
		double transfer = port.transferAmount( obj, false);
	
		// A missing transfer counts as 0, so the final value equals the position value. Example:
		// 5000 + 250 = 5250.
		return posValue + 
				(transfer != Double.MAX_VALUE ? transfer : 0.0);
	
	}

	@Override
	protected void setValue(RowContext obj, double nSize) {
	}


}
