package trader.tab;

import jclient.CustomTable;

/**
 * A tab whose content is a table of rows; the menus act on the row selected in it.
 */
public class TableTab {
    private final CustomTable table;

    public TableTab(CustomTable table) {
        this.table = table;
    }

    public CustomTable getTable() {
        return table;
    }

    /** The selected row of the tab's table, -1 when none is selected. */
    public int getSelectedIndex() {
        return table == null ? -1 : table.getSelectedRow();
    }
}
