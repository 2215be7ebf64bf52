/*
 * Listener that asks the table's orders-changes pacer to refresh on every list selection change.
 */
package jtable.layout;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ValueChangeListener implements ListSelectionListener {
    final LayoutTable table;

    ValueChangeListener(LayoutTable table) {
        this.table = table;
    }

    public void valueChanged(ListSelectionEvent event) {
        this.table.m_ordersChangesPacer.refresh();
    }
}
