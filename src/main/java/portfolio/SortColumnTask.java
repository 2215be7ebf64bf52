/*
 * Runnable scheduled by SelectionChangeListener that reaches its PortfolioHost through the
 * listener's owner field. With PortfolioFlags.ENABLED false, run stops at the first failed check:
 * pending changes, a sort index of -1, no column for that index, a column whose id differs from
 * the index, or a column that is not Sortable.
 */
package portfolio;

import jcolumn.Column;
import jcolumn.sort.SortSupport;
import jcolumn.sort.Sortable;

import jtable.basic.RowContext;

class SortColumnTask implements Runnable {
    final SelectionChangeListener owner;

    SortColumnTask(SelectionChangeListener listener) {
        this.owner = listener;
    }

    // Flushes pending changes if there are any; otherwise re-sorts by the current sort column.
    public void run() {
        boolean enabled = PortfolioFlags.ENABLED;
        PortfolioHost host = this.owner.owner;
        checkIndex: {
            int n;
            readIndex: {
                if (!enabled) {
                    if (PortfolioHost.pendingOf(host) != null) {
                        n = PortfolioHost.pendingOf(this.owner.owner).size();
                        if (enabled) {
                            break readIndex;
                        }
                        // Flushing takes the place of the re-sort for this run; no sort follows
                        // it.
                        if (n > 0) {
                            PortfolioHost.flushPending(this.owner.owner);
                            if (!enabled) {
                                return;
                            }
                        }
                    }
                    host = this.owner.owner;
                }
                if (enabled) {
                    break checkIndex;
                }
                n = host.getSortColumnIndex();
            }
            if (n == -1) {
                return;
            }
            host = this.owner.owner;
        }
        Column column = host.getColumnLayout().findColumn(this.owner.owner.getSortColumnIndex());
        Column checked = column;
        if (!enabled) {
            if (checked == null) {
                return;
            }
            checked = column;
        }
        int id = checked.getId();
        Column sortableColumn;
        checkSortable: {
            if (!enabled) {
                // The found column must report the same index it was found by; otherwise nothing
                // is sorted.
                if (id != this.owner.owner.getSortColumnIndex()) {
                    return;
                }
                sortableColumn = column;
                if (enabled) {
                    break checkSortable;
                }
                id = sortableColumn instanceof Sortable ? 1 : 0;
            }
            if (id == 0) {
                return;
            }
            sortableColumn = column;
        }
        Sortable sortable = (Sortable) sortableColumn;
        RowContext context = this.owner.owner.getRowContext();
        boolean ascending = this.owner.owner.isSortAscending();
        // The host's ascending flag is inverted before sorting, so isSortAscending true sorts with
        // ascending false.
        if (!enabled) {
            ascending = (!ascending);
        }
        // The column's rows are sorted within the host's row context.
        SortSupport.sort(sortable, context, false, ascending);
    }
}
