package pelbetec.selection;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

import belvalio.WindowGroup;

import jclient.DataRow;
import jclient.Order;
import jclient.RowContext;
import jclient.TicketOrder;

import trader.common.data.table.DataTable;

/**
 * Window lookups for the tables that hand out selections.
 */
public class FilterTable {
    public static final Selection[] EMPTY_SELECTIONS = new Selection[0];

    /**
     * @return the component itself when it is a window, else the window that holds it
     */
    public static Window getWindow(Component component) {
        return component instanceof Window ? (Window) component : SwingUtilities.getWindowAncestor(component);
    }

    public static Window windowOf(Component component) {
        return getWindow(component);
    }

    /**
     * @return the link group of the window, null when it is in none
     */
    public static WindowGroup getWindowGroup(Window window) {
        return WindowGroups.groupOf(window);
    }

    /**
     * One selection a row, in the rows' order: the row's contract, its order (on an order row) and
     * its default key, handed out by the provider. The table is the one the rows are selected in.
     */
    public static Selection[] toSelections(RowContext[] rows, SelectionProvider provider, DataTable table) {
        Selection[] selections = new Selection[rows.length];
        for (int i = 0; i < rows.length; i++) {
            selections[i] = selectionOf(rows[i], provider);
        }
        return selections;
    }

    /**
     * @return the selection of the one row
     */
    public static Selection[] selectionsFor(DataRow row, SelectionProvider provider) {
        return new Selection[] { new Selection(row.getSnapshot(), row.getOrder(), provider) };
    }

    /**
     * @return true when there is something selected for a menu to act on
     */
    public static boolean isApplicable(Selection[] selections) {
        return selections != null && selections.length > 0;
    }

    private static Selection selectionOf(RowContext row, SelectionProvider provider) {
        return new Selection(row.getSnapshot(), row.getContract(), row.getDefaultKey(), provider);
    }

    /**
     * @return the order selected in the component's window; null when no selection holds one
     */
    public static Order selectedOrder(Component component) {
        return SelectionUtils.getOrder(component);
    }

    /**
     * @return the first order among the selections, as a ticket; null when none holds one
     */
    public static TicketOrder getOrder(Selection[] selections) {
        for (int i = 0; selections != null && i < selections.length; i++) {
            if (selections[i].hasOrder()) {
                return new TicketOrder(selections[i].getOrder());
            }
        }
        return null;
    }
}
