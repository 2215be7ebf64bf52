package jcolumn.portfolio;

import jalrotor.def.AccountSpec;

import jclient.RowContext;
import jclient.ValueColumn;

import jtable.basic.ColumnTableModel;
import jtable.basic.TableColumnWrapper;
import jtable.basic.RowContainer;
import jtable.row.SectionedRows;

/** Capture final transferred allocation of base weight as percent value. */
public class TransferFinalPctColumn extends AbstractTransferColumn {
	
	
	@Override
	protected boolean usesPercent() {
		return true;
	}

	public TransferFinalPctColumn() {
		
		super( 97, 2105, "Pct_Final");
		
	}

	/** not editable */
	@Override
	public boolean isEditable(ColumnTableModel c, Object row) {
		return false;
	}

	
	/** 
	 * 	@return the final value as percent of the final value of the section row
	 */
	@Override
	protected double computeValue(RowContext obj) {
		
		AccountSpec by = obj.getAccountSpec();
		if( by == null) {
			return Double.MAX_VALUE;
		}
		
		// cannot handle rows not displaying section weights
		RowContainer tree = obj.owner().rowTree();
		if( ! (tree instanceof SectionedRows)) {
			return Double.MAX_VALUE;
		}
				
		// Model accounts use the "Models" section; every other account falls back to "Core".
		String secName = by.isCore()
				? "Core"
				: by.hasModel()
					? "Models"
					: "Core";
		
		RowContext sRow = (RowContext)((SectionedRows)obj.owner().rowTree()).section( secName);

			
		double resValue = obj.columnValue(
				finalColumn,
				true);
			
		// Example: a row final of 250 and a section final of 1000 give 25.0.
		if( resValue != Double.MAX_VALUE && sRow != null) {						
			double secValue = sRow.columnValue( finalColumn, true);
			if( secValue != 0.0 && secValue != Double.MAX_VALUE) {
				return resValue * 100.0 
						/ secValue;
			}
		}
		
		return Double.MAX_VALUE;
	}

	@Override
	protected void setValue(RowContext valueAccount, double value) {
		
	}

	/**
	 * Declared last, which is fine because it is a static field read only when methods run.
	 */
	private static final ValueColumn finalColumn = new TransferFinalColumn();
	
}
