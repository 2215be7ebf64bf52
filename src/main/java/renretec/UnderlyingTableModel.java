package renretec;

import java.awt.Component;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.JTable;

import jtable.basic.ColumnList;
import jtable.basic.ColumnTableModel;

/**
 * Rows of underlyings kept in sortColumn order. When the source has contracts, a second column
 * holds contract counts.
 */
public class UnderlyingTableModel extends ColumnTableModel {
	
	private final UnderlyingSource source;
	private UnderlyingTableModel.SortableColumn sortColumn;
	private UnderlyingTableModel.SortableColumn secondarySortColumn;
	private boolean hasContracts;
	
	public static UnderlyingTableModel createModel(UnderlyingSource source) {
	    ColumnList columns = new ColumnList();
	    // Column 0 is always the label. Column 1 exists only when the source has contracts, and
	    // secondarySortColumn is set only then.
	    columns.add( new UnderlyingTableModel.UnderlyingLabel( null) ); // column 0 
	    boolean hasContracts2 = source.hasContracts();

	    if (RenreTecTabPage.HashMap == 0) 
	    {
		    if (hasContracts2) 
		    {
		    	// column 1
		        columns.add( new UnderlyingTableModel.NumberOfContracts(source.getContractCounts()));
			}
	    }
		return new UnderlyingTableModel( source, columns);
	}

    public UnderlyingTableModel(UnderlyingSource source, ColumnList columns) {
        super( columns);
		this.source = source;
		
		hasContracts = source.hasContracts();
		sortColumn = (UnderlyingTableModel.SortableColumn) columns.get(0);
		
		if (RenreTecTabPage.HashMap == 0) 
		{
			if (!hasContracts) 
			{
				return;
			}
		}
		secondarySortColumn = (UnderlyingTableModel.SortableColumn) columns.get(1);
    }

    /**
     * A new row is inserted at its binarySearch point, so a miss of -4 goes to index 3. With
     * contracts, a new row whose quantity is 0 or less is not inserted. An existing row with
     * quantity 0 is removed. Otherwise the incoming quantity is copied onto the stored row.
     */
    public synchronized void updateRow(UnderlyingRow row, JTable table) {
    	int rowIndex = indexOfRow( row);
    	int ACCUM = RenreTecTabPage.HashMap;
    	int quantity = rowIndex;
    	if (ACCUM == 0) {
    		if (rowIndex < 0) 
    		{
	    		rowIndex = Collections.binarySearch( getRowList().asList(), row, sortColumn);
	            if (rowIndex < 0) {
	                rowIndex = -(rowIndex + 1);
	            }
	
	            if ( hasContracts) {
	                if (row.getQuantity() <= 0) {
	                    return;
	                }
	            }
	            insertRow( row, rowIndex);
	
	            fireTableRowsInserted( rowIndex, rowIndex);
	            return;
	        }
    		quantity = row.getQuantity();
    	}

    	if (quantity == 0) {
    		removeRow( row);
    		fireTableRowsDeleted( rowIndex, rowIndex);
    		if (ACCUM == 0) {
    			return;
    		}
    	}

	    UnderlyingRow target = row;
	    UnderlyingRow current = getRow( rowIndex);
	    if (ACCUM == 0) {
	    	// The same instance is already stored, so there is nothing to copy.
	    	if (target == current) {
	    		return;
	    	}
	    	target = getRow( rowIndex);
	    	current = row;
	    }
	    target.setQuantity( current.getQuantity());
	    fireTableRowsUpdated(rowIndex, rowIndex);
    }
    
    public void reload() {
    	clearRows();
    	fireTableDataChanged();
	}

	public UnderlyingRow getRow(int rowIndex) {
		return (UnderlyingRow) getAt( rowIndex, 0);
	}

	@SuppressWarnings("unchecked")
	synchronized void setSortColumn(UnderlyingTableModel.SortableColumn sortColumn2) {
		int ACCUM = RenreTecTabPage.HashMap;
		sortColumn = sortColumn2;

		if (ACCUM == 0) {
			if (sortColumn != secondarySortColumn) {
				if (secondarySortColumn != null) {
					secondarySortColumn.reset();
				}
			}
			sortRows( (Comparator) sortColumn2);
		}
		fireTableDataChanged();
	}

	void selectUnderlying(String symbol) {
	    source.selectSymbol( symbol);
	}

	@Override
	public void prepareRenderer(JTable table, Component c, int rowIndex,
			int vColIndex, boolean isRowSelected, boolean hasFocus) {
		// Base rendering runs first, then configureRenderer adjusts the component.
		super.prepareRenderer(table, c, rowIndex, vColIndex, isRowSelected, hasFocus);
		configureRenderer(table, c, rowIndex, vColIndex, isRowSelected, hasFocus);
	}

	public static class NumberOfContracts {
	}

	public static class SortableColumn {
	}

	public static class UnderlyingLabel {
	}
}
