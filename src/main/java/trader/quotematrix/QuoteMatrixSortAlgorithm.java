package trader.quotematrix;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jclient.RowContext;

import jcolumn.Column;
import jcolumn.sort.SortSupport;

import jtable.basic.IColumn;
import jtable.basic.RowTableModel;

import trader.quotematrix.QuoteMatrixSorterAlgo.SortType;

/**
 * The quote matrix's menu sort. While it is in force, header sorting is locked; a change of the
 * rows marks it broken (the rows no longer match it) and pending until the update task sorts again.
 */
public class QuoteMatrixSortAlgorithm extends BaseAlgorithm {
    private boolean sortPending;
    /** A row of the one group a this-group sort keeps to; null for all groups. */
    private Object groupRow;

    public QuoteMatrixSortAlgorithm(RowTableModel model) {
        super(model);
    }

    /** A sort chosen from the menu is in force. */
    public boolean isSortingLocked() {
        SortType sortType = getCurrentSortType();
        return sortType != null && !sortType.deactivate();
    }

    public boolean isSortPending() {
        return sortPending;
    }

    /** The rows changed: a menu sort in force no longer matches them until they are sorted again. */
    public void reevaluate() {
        if (isSortingLocked()) {
            setCurrentSortType(getCurrentSortType().broken());
            sortPending = true;
        }
    }

    /** A menu sort chosen now is applied to the rows at once. */
    @Override
    public boolean applySort(SortType sortType, SortType groupSortType, Object sortScope, Column column) {
        boolean sortNow = super.applySort(sortType, groupSortType, sortScope, column);
        groupRow = sortNow && groupSortType != null && groupSortType.thisGroup() && sortScope instanceof QuoteMatrixPage
                ? ((QuoteMatrixTable) ((QuoteMatrixPage) sortScope).getTable()).getSelectdRow() : null;
        if (sortNow) {
            sort();
        }
        return sortNow;
    }

    /** The rows hold section rows: a sort can keep to the groups they head. */
    public boolean hasGroups() {
        for (Object row : rows()) {
            if (row instanceof RowContext && ((RowContext) row).isGroupHeader()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Puts the rows in the menu sort's order, each group's rows (or only the chosen group's) between
     * their section rows, which stay in place; the sort then matches the rows again.
     */
    public void sort() {
        sortPending = false;
        Column column = getSortColumn();
        Comparator comparator = isSortingLocked() && column != null ? column.getComparator(SortSupport.contextOf(getModel())) : null;
        if (comparator != null && getModel() != null) {
            if (!getCurrentSortType().ascending()) {
                comparator = Collections.reverseOrder(comparator);
            }
            List rows = rows();
            int start = 0;
            for (int i = 0; i <= rows.size(); i++) {
                if (i == rows.size() || (rows.get(i) instanceof RowContext && ((RowContext) rows.get(i)).isGroupHeader())) {
                    if (i - start > 1 && (groupRow == null || rows.subList(start, i).contains(groupRow))) {
                        Collections.sort(rows.subList(start, i), comparator);
                    }
                    start = i + 1;
                }
            }
            getModel().rowsReordered();
        }
        SortType sortType = getCurrentSortType();
        if (sortType != null && sortType.isBroken()) {
            setCurrentSortType(sortType.ascending() ? SortType.ASCENDING : SortType.DESCENDING);
        }
    }

    /** The sort shown on a cell: the menu sort on the column it sorts by, none elsewhere. */
    public SortType getSortType(RowContext row, IColumn column) {
        if (!isSortingLocked() || column == null || column != getSortColumn()) {
            return null;
        }
        return getCurrentSortType();
    }

    private List rows() {
        return getModel() == null ? Collections.EMPTY_LIST : getModel().getRowList();
    }
}
