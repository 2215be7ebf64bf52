/*
 * Listens for destination-type changes and, when a type is added, rebuilds one order's destination
 * editor through OrderDestColumn.refreshDestinationEditor.
 */
package jcolumn;

import feature.destination.DestinationType;
import feature.destination.DestinationTypeListener;

import jclient.Order;

import jtable.basic.ColumnTableModel;

import veldaren.table.DestinationCellEditor;

class DestinationListener implements DestinationTypeListener {
    /**
     * The four fields are captured at construction and passed unchanged to each refresh.
     */
    final ColumnTableModel table;
    final DestinationCellEditor editor;
    final Order client;
    final OrderDestColumn column;

    DestinationListener(OrderDestColumn column, ColumnTableModel table, DestinationCellEditor editor, Order client) {
        this.column = column;
        this.table = table;
        this.editor = editor;
        this.client = client;
    }

    public void destinationAdded(DestinationType type) {
        OrderDestColumn.refreshDestinationEditor(this.column, this.table, this.editor, this.client);
    }

    /**
     * Removals leave the editor as it is.
     */
    public void destinationRemoved(DestinationType type) {
    }
}
