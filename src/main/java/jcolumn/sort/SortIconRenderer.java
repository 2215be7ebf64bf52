package jcolumn.sort;

import javax.swing.Icon;

import jclient.AccountInfo;
import jclient.CustomTable;

import trader.common.IconRegistry;

/**
 * A header renderer that also gives the sort arrow of a column.
 */
public class SortIconRenderer extends DefaultHeaderRenderer {

    /**
     * The arrow of the column when the table's page is sorted by it (up when ascending), else
     * none. The row and font size do not change the arrow.
     */
    public Icon getSortIcon(CustomTable table, int row, int column, int fontSize) {
        AccountInfo page = table == null ? null : table.page();
        SortModel sort = page == null ? null : page.getSortModel();
        if (sort == null || sort.getSortedColumn() < 0
                || sort.getSortedColumn() != table.convertColumnIndexToModel(column)) {
            return null;
        }
        boolean ascending = !(sort instanceof ColumnSorter) || ((ColumnSorter) sort).isAscending();
        return ascending ? IconRegistry.SORT_ASC.getIcon() : IconRegistry.SORT_DESC.getIcon();
    }
}
