/*
 * Clears the table model's batcher, then tells table listeners that all data changed.
 */
package jalrotor.summary;

class TableClearTask implements Runnable {
    final SummaryTableModel table;
    TableClearTask(SummaryTableModel table) {
        this.table = table;
    }
    public void run() {
        table.getBatcher().clear();
        table.fireTableDataChanged();
    }
}
