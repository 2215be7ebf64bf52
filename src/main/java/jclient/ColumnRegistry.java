package jclient;

import jcolumn.ColumnDefaults;
import jcolumn.Columns;
import jcolumn.OrderColumns;

/** The column sets the session's tables choose their columns from. */
public class ColumnRegistry {
    private final ColumnSets columnSets = new ColumnSets();

    public ColumnSets getColumnSets() {
        return columnSets;
    }

    public static class ColumnSets {
        private final ColumnSet orderColumns = new ColumnSet(OrderColumns.ALL);
        // The account tables offer the columns their own layouts hold; the set adds none.
        private final ColumnSet accountColumns = new ColumnSet(new Columns());

        public ColumnSet getOrderColumns() {
            return orderColumns;
        }

        public ColumnSet getAccountColumns() {
            return accountColumns;
        }
    }

    /** The columns of one kind of table, and which of them the defaults turn on. */
    public static class ColumnSet {
        private final Columns columns;

        ColumnSet(Columns columns) {
            this.columns = columns;
        }

        public Columns getColumns() {
            return columns;
        }

        public ColumnDefaults getDefaultColumns() {
            return ColumnDefaults.DEFAULT;
        }
    }
}
