/*
 * Runnable that reloads the table model's rows, installs them, then fires a full data-changed
 * event.
 */
package talrenex;

class TableRefreshTask
implements Runnable {

    final TradeTableModel tableModel;


    TableRefreshTask(
            TradeTableModel tableModel) {
        this.tableModel = tableModel;
    }

    public void run() {
        tableModel.setRows(tableModel.loadRows());
        tableModel.fireTableDataChanged();
    }
}
