package jtable.basic;

/**
 * Retries a simulated click once the edit that was in the way has stopped.
 */
public class MenuEntry implements Runnable {
    final JtsTable table;
    final int row;
    final int column;
    final Runnable action;

    MenuEntry(JtsTable table, int row, int column, Runnable action) {
        this.table = table;
        this.row = row;
        this.column = column;
        this.action = action;
    }

    public void run() {
        table.simulateUserClick_(row, column, action);
    }
}
