/*
 * Listener that asks the table's orders-changes pacer to refresh on every table model change.
 */
package jtable.layout;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class TableModelChangeListener implements TableModelListener {
    final LayoutTable table;

    TableModelChangeListener(LayoutTable table) {
        this.table = table;
    }

    public void tableChanged(TableModelEvent event) {
        this.table.m_ordersChangesPacer.refresh();
    }
}
