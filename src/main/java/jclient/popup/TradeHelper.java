/*
 * Ties an order popup menu and a table selection provider to one data table. showPopup reads the
 * order of the first selection, refreshes the menu for it and shows the menu at the click point.
 * dispose releases both objects.
 */
package jclient.popup;

import java.awt.event.MouseEvent;

import javax.swing.JTable;

import jclient.Order;

import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.TableSelectionProvider;

import trader.common.data.table.DataTable;
import trader.common.hotkey.HotkeyProvider;

/**
 * The order table's popup: a popup trigger shows the order popup menu for the order of the
 * table's selected row; without an order no menu shows.
 */
public class TradeHelper extends TablePopupController {
    private final OrderTablePopupMenu menu;
    private final DataTable table;
    private final TableSelectionProvider selection;

    public TradeHelper(HotkeyProvider hotkeys, DataTable table) {
        this.menu = new OrderTablePopupMenu(hotkeys);
        this.table = table;
        // The provider is built once here and passed to every menu refresh.
        this.selection = new TableSelectionProvider(hotkeys, Context.getOrderTableContextBy(hotkeys), table);
    }

    protected void showPopup(MouseEvent event) {
        Selection[] selections = table.getSelections(selection);
        // Only the first selection counts. A null or empty array, or a null first entry, gives no
        // order, so no menu shows.
        Order order = selections == null || selections.length == 0 || selections[0] == null ? null : selections[0].getOrder();
        if (order == null) {
            return;
        }
        // The grid is null when the event came from a component that is not a JTable.
        JTable grid = event.getSource() instanceof JTable ? (JTable) event.getSource() : null;
        menu.refreshForSelection(grid, order, event.getPoint(), null, null, selection);
        menu.getPopupMenu().show(event.getComponent(), event.getX(), event.getY());
    }

    /**
     * Call this once, when the table goes away; it releases the menu and then the selection
     * provider.
     */
    public void dispose() {
        menu.release();
        selection.release();
    }
}
