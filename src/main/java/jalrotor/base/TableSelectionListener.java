package jalrotor.base;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Expanding or collapsing a row changes the table's rows, so the columns are measured again, the
 * table is resized to its rows and its window laid out anew.
 */
class TableSelectionListener implements ChangeListener {
    final AccountTable2 table;

    TableSelectionListener(AccountTable2 table) {
        this.table = table;
    }

    public void stateChanged(ChangeEvent e) {
        table.updateColumnWidths();
        table.revalidateWindow();
    }
}
