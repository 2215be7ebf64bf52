/*
 * Strategy that picks the sort type for a given table row and column.
 */
package trader.quotematrix;

import jclient.RowContext;

import jtable.basic.IColumn;

public interface ColumnSortResolver {
    QuoteMatrixSorterAlgo.SortType resolveSortType(RowContext row, IColumn column);
}
