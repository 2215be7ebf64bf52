/*
 * A table model of underlying symbols. Column 0 holds the symbol, and column 1 holds the contract
 * count when the source has contracts. Rows are kept in sortColumn order: updateRow inserts a new
 * row at its binary-search position, removes a row whose quantity is zero, and otherwise copies
 * the quantity onto the stored row. Clicking a sortable header sorts by that column, and clicking
 * the same column again reverses it.
 */
package renretec;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTable;

import ji18n.Language;

import jtable.basic.ColumnList;
import jtable.basic.ColumnTableModel;
import jtable.basic.NonEditableColumn;
import jtable.basic.RowContext;

public class UnderlyingTableModel extends ColumnTableModel {
	
	private final UnderlyingSource source;
	private UnderlyingTableModel.SortableColumn sortColumn;
	private UnderlyingTableModel.SortableColumn secondarySortColumn;
	private boolean hasContracts;
	
	/**
	 * The constructor depends on this column order: it casts column 0 to SortableColumn and reads
	 * column 1 only when the source has contracts.
	 */
	public static UnderlyingTableModel createModel(UnderlyingSource source) {
	    ColumnList columns = new ColumnList();
	    columns.add( new UnderlyingTableModel.UnderlyingLabel( null) ); // column 0 
	    boolean hasContracts = source.hasContracts();

	    if (RenreTecTabPage.HashMap == 0) 
	    {
		    if (hasContracts) 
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

    public synchronized void updateRow(UnderlyingRow row, JTable table) {
    	// When the switch is zero, a row that is not in the list is placed by binary search on
    	// sortColumn; a result of -4 becomes index 3. This only works while the rows are already
    	// in that column's current order. With contracts, a new row whose quantity is zero or less
    	// is not inserted.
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
    		// For a row already in the list, only a quantity of exactly zero removes it.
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
	    	// An update that carries the stored row instance itself needs no copy. Otherwise the
	    	// incoming quantity is written onto the stored row and that one row is repainted.
	    	if (target == current) {
	    		return;
	    	}
	    	target = getRow( rowIndex);
	    	current = row;
	    }
	    target.setQuantity( current.getQuantity());
	    fireTableRowsUpdated(rowIndex, rowIndex);
    }
    
    /**
     * Drops every row. Rows come back only as later updateRow calls insert them.
     */
    public void reload() {
    	clearRows();
    	fireTableDataChanged();
	}

	public UnderlyingRow getRow(int rowIndex) {
		// The value at column 0 is treated as the row object itself.
		return (UnderlyingRow) getAt( rowIndex, 0);
	}

	@SuppressWarnings("unchecked")
	synchronized void setSortColumn(UnderlyingTableModel.SortableColumn column) {
		// When a different column takes over, the secondary column's direction is reset, so a
		// count column left descending starts ascending next time. The rows are then re-sorted
		// with the new column.
		int ACCUM = RenreTecTabPage.HashMap;
		sortColumn = column;

		if (ACCUM == 0) {
			if (sortColumn != secondarySortColumn) {
				if (secondarySortColumn != null) {
					secondarySortColumn.reset();
				}
			}
			sortRows( (Comparator) column);
		}
		fireTableDataChanged();
	}

	void selectUnderlying(String symbol) {
	    source.selectSymbol( symbol);
	}

	@Override
	public void prepareRenderer(JTable table, Component c, int rowIndex,
			int vColIndex, boolean isRowSelected, boolean hasFocus) {
		super.prepareRenderer(table, c, rowIndex, vColIndex, isRowSelected, hasFocus);
		configureRenderer(table, c, rowIndex, vColIndex, isRowSelected, hasFocus);
	}

	/**
	 * A column the list can be sorted by. A sort click on the column that already sorts reverses
	 * its direction; reset() puts it back to ascending.
	 */
	public abstract static class SortableColumn extends NonEditableColumn implements Comparator {
		private boolean descending;

		protected abstract int compareRows(UnderlyingRow first, UnderlyingRow second);

		public int compare(Object first, Object second) {
			int cmp = compareRows((UnderlyingRow) first, (UnderlyingRow) second);
			// A descending column negates the result, which reverses the order without re-deriving
			// it.
			return descending ? -cmp : cmp;
		}

		public void reset() {
			descending = false;
		}

		@Override
		public void handleSortRequest(RowContext context, MouseEvent e) {
			// Popup triggers and models of other types are ignored. A click flips direction only
			// on the column that already sorts; a click on any other column keeps that column's
			// own flag.
			if (e.isPopupTrigger() || !(context.getModel() instanceof UnderlyingTableModel)) {
				return;
			}
			UnderlyingTableModel model = (UnderlyingTableModel) context.getModel();
			if (model.sortColumn == this) {
				descending = !descending;
			}
			model.setSortColumn(this);
		}
	}

	/** The underlying's symbol; the header is the given text, or "Underlying" when none is given. */
	public static class UnderlyingLabel extends SortableColumn {
		private final String headerText;

		public UnderlyingLabel(String headerText) {
			this.headerText = headerText;
		}

		public String getHeaderText() {
			return headerText != null ? headerText : Language.get("Underlying");
		}

		public void onRenderCell(ColumnTableModel model, Object row, Component comp, boolean isSelected, boolean isFocused) {
			((JLabel) comp).setText(((UnderlyingRow) row).getSymbol());
		}

		protected int compareRows(UnderlyingRow first, UnderlyingRow second) {
			// String.valueOf lets a null symbol compare as the text "null" instead of throwing.
			return String.valueOf(first.getSymbol()).compareTo(String.valueOf(second.getSymbol()));
		}
	}

	/** The number of contracts of the underlying, read from the source's counts by symbol. */
	public static class NumberOfContracts extends SortableColumn {
		private final Map counts;

		public NumberOfContracts(Map counts) {
			this.counts = counts;
		}

		public String getHeaderText() {
			return Language.get("Contracts");
		}

		private int countOf(UnderlyingRow row) {
			Integer count = (Integer) counts.get(row.getSymbol());
			// A symbol missing from the counts map shows, and sorts, as 0.
			return count != null ? count.intValue() : 0;
		}

		public void onRenderCell(ColumnTableModel model, Object row, Component comp, boolean isSelected, boolean isFocused) {
			((JLabel) comp).setText(String.valueOf(countOf((UnderlyingRow) row)));
		}

		protected int compareRows(UnderlyingRow first, UnderlyingRow second) {
			// Integer.compare gives the sign directly, with no overflow from subtraction.
			return Integer.compare(countOf(first), countOf(second));
		}
	}
}
