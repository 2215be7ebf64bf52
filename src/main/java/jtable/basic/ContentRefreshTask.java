package jtable.basic;

/**
 * The delayed simulated click of a table: clicks the cell and runs the action.
 */
public class ContentRefreshTask implements Runnable {
    final JtsTable table;
    final int row;
    final int column;
    final Runnable action;

    ContentRefreshTask(JtsTable table, int row, int column, Runnable action) {
        this.table = table;
        this.row = row;
        this.column = column;
        this.action = action;
    }

    public void run() {
        JtsTable.setClickTask(table, null);
        table.simulateUserClick_(row, column, action);
    }
}
