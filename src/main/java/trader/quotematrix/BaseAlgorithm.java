package trader.quotematrix;

import jcolumn.Column;
import jcolumn.sort.SortAlgorithm;

import jtable.basic.RowTableModel;

import trader.quotematrix.QuoteMatrixSorterAlgo.SortType;

/**
 * The sort the quote matrix's sort menu chose: its direction and the column it sorts by.
 */
public class BaseAlgorithm extends SortAlgorithm {
    private SortType currentSortType;
    private Column sortColumn;

    public BaseAlgorithm(RowTableModel model) {
        super(model);
    }

    /** The sort in force, or null when the menu chose none. */
    public SortType getCurrentSortType() {
        return currentSortType;
    }

    protected void setCurrentSortType(SortType sortType) {
        currentSortType = sortType;
    }

    public Column getSortColumn() {
        return sortColumn;
    }

    /**
     * Takes the sort chosen from the menu; a deactivate request ends the menu sort. Answers whether
     * the rows are to be sorted now.
     */
    public boolean applySort(SortType sortType, SortType groupSortType, Object sortScope, Column column) {
        if (sortType == null || sortType.deactivate()) {
            this.currentSortType = null;
            this.sortColumn = null;
            return false;
        }
        this.currentSortType = sortType;
        this.sortColumn = column;
        return true;
    }
}
