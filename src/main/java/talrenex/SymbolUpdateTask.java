package talrenex;

import jtable.row.BaseRowTable;

/**
 * Runs on the event thread once an execution row learns its contract's local symbol: the row's
 * text, cached until then, is built again and the row redrawn.
 */
public class SymbolUpdateTask implements Runnable {
    final ExecRow row;
    final String localSymbol;

    SymbolUpdateTask(ExecRow row, String localSymbol) {
        this.row = row;
        this.localSymbol = localSymbol;
    }

    public void run() {
        row.resetText();
        BaseRowTable table = row.getTableRow();
        if (table != null) {
            table.refreshRow(row);
        }
    }
}
