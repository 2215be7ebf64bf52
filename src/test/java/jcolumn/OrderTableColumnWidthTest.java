/*
 * Opens a market depth window for a stock contract, puts one bid level in its book and starts a
 * buy from it. It then works the Orders table that results. A header-edge resize of the first
 * order column is checked to keep its new preferred width, and a move of that column one place
 * right is checked to land it second. Both steps are also checked to leave the quote line's first
 * layout column as it was. All Swing work runs on the event thread, with results carried out in
 * arrays and asserted after the frame is disposed.
 */
package jcolumn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.DeepRecord;
import jclient.RecObservable;

import lannovio.BookLevel;
import lannovio.DeepBookWindow2;
import lannovio.MarketDepthWindow;

import org.junit.jupiter.api.Test;

import trader.common.WindowSettings;
import trader.common.order.OrderTable;

/**
 * The depth window's Orders tab: a column resized by its header edge keeps its width, a column dragged moves among the
 * order columns, and the quote line above keeps its own columns.
 */
class OrderTableColumnWidthTest {

    @Test
    void aResizedOrMovedOrdersColumnKeepsItsWidthAndPlaceAndLeavesTheQuoteLinesColumns() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        jsecdef.SecDef def = new jsecdef.SecDef();
        def.setConid(8314);
        def.setSymbol("IBM");
        def.setSecType(jfix.OrderType.STOCK);
        final Contract2 contract = context.getContractLookup().toContract(def);
        contract.setExchange("SMART");
        final MarketDepthWindow[] window = new MarketDepthWindow[1];
        // The context is started and the window built on the event thread, since both create Swing
        // components.
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            window[0] = new MarketDepthWindow(contract, new WindowSettings(), true);
        });
        // Each empty invokeAndWait returns only after events queued before it have run, so work
        // the window posted during construction is done before its subscription is read.
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> { });
        final DeepBookWindow2 frame = (DeepBookWindow2) window[0].getSubscription();
        contract.getDeepRecord().getDisplayBook().getBids().addRowAt(0, new BookLevel(0, 9.99, 500, "B", false));
        contract.getDeepRecord().notifyObservers(RecObservable.Scope.ALL, DeepRecord.REQUEST_REFRESH);
        SwingUtilities.invokeAndWait(() -> { });
        // Lambdas cannot assign locals, so the event-thread results go into these arrays.
        final int[] seen = new int[3];
        final Object[] moved = new Object[4];
        try {
            SwingUtilities.invokeAndWait(() -> {
                frame.getBookPanel().getBidTable().setRowSelectionInterval(0, 0);
                frame.onBuy();
            });
            SwingUtilities.invokeAndWait(() -> {
                OrderTable orders = (OrderTable) find(frame.getFrame(), OrderTable.class);
                Layout layout = orders.columnLayout();
                // Read before the resize, so seen[1] against seen[2] compares the quote column's
                // width before and after.
                int quoteWidth = layout.getColumn(0).getWidth();
                // the user drags the edge of the Orders tab's first column and lets go
                JTableHeader header = orders.getTableHeader();
                TableColumn column = orders.getColumnModel().getColumn(0);
                header.setResizingColumn(column);
                column.setWidth(137);
                header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 10, 5, 1, false));
                seen[0] = orders.getColumnModel().getColumn(0).getPreferredWidth();
                seen[1] = quoteWidth;
                seen[2] = layout.getColumn(0).getWidth();
                // the user drags the Orders tab's first column one place right
                moved[0] = jclient.OrderRow.orderColumn(layout, 0);
                moved[1] = layout.getColumn(0);
                orders.onColumnMove(1, orders.getColumnModel().getColumn(0), null);
                moved[2] = jclient.OrderRow.orderColumn(layout, 1);
                moved[3] = layout.getColumn(0);
            });
        } finally {
            // Disposing in finally closes the frame even when a step above throws.
            SwingUtilities.invokeAndWait(() -> frame.getFrame().dispose());
        }
        assertEquals(137, seen[0]);
        assertEquals(seen[1], seen[2]);
        assertSame(moved[0], moved[2], "the dragged order column is second");
        assertSame(moved[1], moved[3], "the quote line's first column stays");
    }

    /**
     * Depth-first search that returns the first component of the type, or null when none is found.
     */
    private static Component find(Component c, Class type) {
        if (type.isInstance(c))
            return c;
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) {
                Component found = find(child, type);
                if (found != null)
                    return found;
            }
        return null;
    }
}
