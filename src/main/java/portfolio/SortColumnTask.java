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
        boolean flag = PortfolioFlags.ENABLED;
        PortfolioHost host = this.owner.owner;
        // A non-empty pending list takes priority: it is flushed and the task returns without
        // sorting.
        checkIndex: {
            int n;
            readIndex: {
                if (!flag) {
                    if (PortfolioHost.pendingOf(host) != null) {
                        n = PortfolioHost.pendingOf(this.owner.owner).size();
                        if (flag) {
                            break readIndex;
                        }
                        if (n > 0) {
                            PortfolioHost.flushPending(this.owner.owner);
                            if (!flag) {
                                return;
                            }
                        }
                    }
                    host = this.owner.owner;
                }
                if (flag) {
                    break checkIndex;
                }
                n = host.getSortColumnIndex();
            }
            // -1 means no sort column is set.
            if (n == -1) {
                return;
            }
            host = this.owner.owner;
        }
        Column column = host.getColumnLayout().findColumn(this.owner.owner.getSortColumnIndex());
        Column column2 = column;
        if (!flag) {
            if (column2 == null) {
                return;
            }
            column2 = column;
        }
        int id = column2.getId();
        Column column3;
        checkSortable: {
            if (!flag) {
                // The column found must carry the same id as the sort index; otherwise nothing is
                // sorted.
                if (id != this.owner.owner.getSortColumnIndex()) {
                    return;
                }
                column3 = column;
                if (flag) {
                    break checkSortable;
                }
                // id is reused here as 1 or 0 for whether the column is Sortable; 0 returns.
                id = column3 instanceof Sortable ? 1 : 0;
            }
            if (id == 0) {
                return;
            }
            column3 = column;
        }
        Sortable sortable = (Sortable) column3;
        RowContext context = this.owner.owner.getRowContext();
        boolean ascending = this.owner.owner.isSortAscending();
        // With ENABLED false the value from isSortAscending is inverted before being passed to
        // SortSupport.sort.
        if (!flag) {
            ascending = (!ascending);
        }
        SortSupport.sort(sortable, context, false, ascending);
    }
}
