/*
 * Destination change listener that ignores the content of the change and refreshes the order's
 * destination editor through OrderDestColumn each time a change arrives.
 */
package jcolumn;

import jtable.basic.ColumnTableModel;

import jclient.Order;

class OrderDestClickAction extends feature.destination.DestinationChangeListener<feature.destination.DestinationChange>
{
    final OrderDestColumn column;
    final jtable.basic.ColumnTableModel table;
    /**
     * Holds the adapter passed as cellEditor, while table holds the ColumnTableModel.
     */
    final veldaren.table.TableModelAdapter tableModel;
    final Order destination;

    OrderDestClickAction(OrderDestColumn destinationColumn, jtable.basic.ColumnTableModel tableModel,
            veldaren.table.TableModelAdapter cellEditor, Order order)
    {
        column = destinationColumn;
        table = tableModel;
        this.tableModel = cellEditor;
        destination = order;
    }

    @Override
    public void onChange(feature.destination.DestinationChange change)
    {
        OrderDestColumn.refreshDestinationEditor(column, table, tableModel, destination);
    }
}
