package jclient;

import jcolumn.ColumnDefaults;
import jcolumn.Columns;
import jcolumn.Layout;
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
        private Layout layout;

        ColumnSet(Columns columns) {
            this.columns = columns;
        }

        /**
         * As a page's layout does, the set binds its columns to the session and to a layout of
         * their own once, on first use, so that a column reading its layout (the order columns'
         * symbol mode) can show its header in a column chooser.
         */
        public Columns getColumns() {
            if (layout == null && !columns.isEmpty() && AppContext.hasInstance()) {
                layout = new Layout("Offered");
                layout.getOrderColumns().addAll(columns);
                layout.init(AppContext.getInstance());
            }
            return columns;
        }

        public ColumnDefaults getDefaultColumns() {
            return ColumnDefaults.DEFAULT;
        }
    }
}
