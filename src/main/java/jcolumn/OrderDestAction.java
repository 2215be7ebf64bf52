/*
 * Destination selection listener that reports itself disabled. On any selection, it asks
 * OrderDestColumn to refresh the destination editor for its column, table model, adapter and
 * order.
 */
package jcolumn;

import jtable.basic.ColumnTableModel;

import jclient.Order;

class OrderDestAction extends feature.destination.DestinationSelectionListener
{
    final OrderDestColumn column;
    final jtable.basic.ColumnTableModel table;
    /**
     * Holds the adapter passed as cellEditor; the field table holds the ColumnTableModel.
     */
    final veldaren.table.TableModelAdapter tableModel;
    final Order destination;

    OrderDestAction(OrderDestColumn destinationColumn, jtable.basic.ColumnTableModel tableModel,
            veldaren.table.TableModelAdapter cellEditor, Order order)
    {
        column = destinationColumn;
        table = tableModel;
        this.tableModel = cellEditor;
        destination = order;
    }

    @Override
    public boolean isEnabled()
    {
        return false;
    }

    @Override
    public void onSelection(feature.destination.DestinationSelection selectionEvent)
    {
        OrderDestColumn.refreshDestinationEditor(column, table, tableModel, destination);
    }
}
