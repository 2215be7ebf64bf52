/*
 * Expresses a row's final amount, taken from a shared TransferFinalColumn, as a percent of the
 * final amount of its section row. Each missing piece yields Double.MAX_VALUE: no account spec, a
 * row tree without sections, no section row, or a row or section final that is missing. A zero
 * section final also gives Double.MAX_VALUE.
 */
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
	public boolean isEditable(ColumnTableModel model, Object row) {
		return false;
	}

	
	/** 
	 * 	@return the final value as percent of the final value of the section row
	 */
	@Override
	protected double computeValue(RowContext row) {
		
		AccountSpec accountSpec = row.getAccountSpec();
		if( accountSpec == null) {
			return Double.MAX_VALUE;
		}
		
		// cannot handle rows not displaying section weights
		RowContainer tree = row.owner().rowTree();
		if( ! (tree instanceof SectionedRows)) {
			return Double.MAX_VALUE;
		}
				
		// Core accounts and accounts without a model both use the "Core" section; only non-core
		// accounts with a model use "Models".
		String sectionName = accountSpec.isCore()
				? "Core"
				: accountSpec.hasModel()
					? "Models"
					: "Core";
		
		RowContext sectionRow = (RowContext)((SectionedRows)row.owner().rowTree()).section( sectionName);

			
		double rowFinal = row.columnValue(
				finalColumn,
				true);
			
		if( rowFinal != Double.MAX_VALUE && sectionRow != null) {						
			double sectionFinal = sectionRow.columnValue( finalColumn, true);
			if( sectionFinal != 0.0 && sectionFinal != Double.MAX_VALUE) {
				// For example, a row final of 250 in a section whose final is 1000 gives 250 × 100
				// / 1000 = 25.
				return rowFinal * 100.0 
						/ sectionFinal;
			}
		}
		
		return Double.MAX_VALUE;
	}

	@Override
	protected void setValue(RowContext row, double value) {
		
	}

	/**
	 * Declared last but read only by computeValue, so static initialisation has set it before any
	 * use.
	 */
	private static final ValueColumn finalColumn = new TransferFinalColumn();
	
}
