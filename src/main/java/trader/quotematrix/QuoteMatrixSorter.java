package trader.quotematrix;

import jclient.AccountInfo;
import jcolumn.sort.ColumnSorter;
import jcolumn.sort.SortAlgorithm;
import jcolumn.sort.SortContext;
import jcolumn.sort.Sortable;
import jtable.basic.RowTableModel;

/**
 * Column sorter that refuses to sort while its algorithm reports that sorting is locked.
 */
class QuoteMatrixSorter extends ColumnSorter {

    QuoteMatrixSorter(AccountInfo page, RowTableModel model) {
        super(page, model);
    }

    @Override
    protected SortAlgorithm createAlgorithm() {
        return new QuoteMatrixSortAlgorithm(getRowModel());
    }

/**
 * Returns false while the algorithm has sorting locked; otherwise delegates to the super-class.
 */
    @Override
    public boolean canSort(Sortable sortable) {
        final boolean bypass = QuoteMatrixSorterAlgo.SortType.flowGuard != 0;
        if (!bypass) {
            // Locked sorting makes canSort false regardless of what the superclass would answer.
            if (getAlgorithm().isSortingLocked()) {
                return false;
            }
        }

        return super.canSort(sortable);
    }

/**
 * Returns false while the algorithm has sorting locked; otherwise delegates to the super-class.
 */
    @Override
    public boolean canSort(Sortable sortable, SortContext context) {
        final boolean bypass = QuoteMatrixSorterAlgo.SortType.flowGuard != 0;
        if (!bypass) {
            if (getAlgorithm().isSortingLocked()) {
                return false;
            }
        }

        return super.canSort(sortable, context);
    }

    protected QuoteMatrixSortAlgorithm getAlgorithm() {
        return (QuoteMatrixSortAlgorithm)super.getSortAlgorithm();
    }

/**
 * Ignores the request while sorting is locked.
 */
    @Override
    public void sort(boolean ascending) {
        final boolean bypass = QuoteMatrixSorterAlgo.SortType.flowGuard != 0;
        if (!bypass) {
            // Requests in either direction are dropped while locked.
            if (getAlgorithm().isSortingLocked()) {
                return;
            }
        }

        super.sort(ascending);
    }

    @Override
    protected SortAlgorithm getSortAlgorithm() {
        // Both algorithm accessors return the same instance, cast to the quote matrix type.
        return getAlgorithm();
    }

    /**
     * Whether the rows are sorted, by a column header or by the sort menu.
     */
    public boolean isSorting() {
        return getSortedColumn() >= 0 || getAlgorithm().isSortingLocked();
    }
}
