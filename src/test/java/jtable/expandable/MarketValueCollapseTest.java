/*
 * Starts a context whose connection reports every send as done, opens an AccountFrame and feeds it
 * four summaries: DU1 and DU2 in EUR, then the same two in USD. It presses Expand, reads the
 * market value table's row count and the second row's currency, presses the drill-down cell of
 * that row and reads the count again. Values are read on the event thread into seen and asserted
 * on the test thread: 2 rows with USD second, then 3.
 */
package jtable.expandable;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import jalrotor.AccountFrame;
import jalrotor.AccountSummary;
import jalrotor.SummaryFormat;
import jalrotor.def.AccountSpec;
import jalrotor.marketvalue.MarketValueTable;

import jclient.AppContext;
import jclient.AppContextTest;

import trader.common.buttons.ExpandButton;

import org.junit.jupiter.api.Test;

/**
 * The market value page's Expand button folds each currency's accounts under its first row: the
 * row under a folded group shows the next currency; a press on the drill-down column of that row
 * opens its group.
 */
class MarketValueCollapseTest {

    @Test
    void aFoldedGroupShowsTheNextCurrencyUnderIt() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final AccountFrame[] frame = new AccountFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            // The anonymous Session returns true from sendMessage without sending anything, so the
            // frame's requests succeed without a server.
            context.connection = new jconnection.Connection(new obtator.jconnection.Session(null, "user", null) {
                public boolean sendMessage(String fields) {
                    return true;
                }
            });
            frame[0] = new AccountFrame();
            frame[0].initialize();
            frame[0].setVisible(true);
            String[][] rows = { { "DU1", "EUR" }, { "DU2", "EUR" }, { "DU1", "USD" }, { "DU2", "USD" } };
            for (String[] row : rows) {
                // Every summary gets a CashBalance of 100, so all four rows carry a value.
                AccountSummary summary = new AccountSummary(new AccountSpec(row[0], null), row[1]);
                summary.setValue("CashBalance", "100");
                frame[0].onSummaryUpdated(summary, SummaryFormat.DEFAULT);
            }
        });
        // A fixed 300 ms pause before the table is read on the event thread; the test waits on
        // time, not on a condition.
        Thread.sleep(300);
        final Object[] seen = new Object[3];
        SwingUtilities.invokeAndWait(() -> {
            ((ExpandButton) find(frame[0].getContentPane(), ExpandButton.class)).click();
            MarketValueTable table = (MarketValueTable) find(frame[0].getContentPane(), MarketValueTable.class);
            seen[0] = Integer.valueOf(table.getRowCount());
            // The model's value in column 0 is the AccountSummary itself; after folding, row 1 is
            // the first row after the one-row EUR group.
            seen[1] = ((AccountSummary) table.getModel().getValueAt(1, 0)).getCurrency();
            // The drill-down index is a model index, so it is converted to the view index that
            // getCellRect expects, in case the columns were reordered.
            int drill = table.convertColumnIndexToView(table.expandableModel().getDrillDownColumnIndex());
            Rectangle cell = table.getCellRect(1, drill, true);
            // Press and release land 2 pixels inside the drill-down cell of row 1, with no
            // modifiers.
            for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
                table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), 0, cell.x + 2, cell.y + 2, 1, false));
            // 3 rows are expected: the folded EUR group's one row plus both USD rows once their
            // group opens.
            seen[2] = Integer.valueOf(table.getRowCount());
            frame[0].dispose();
        });
        assertEquals(Integer.valueOf(2), seen[0]);
        assertEquals("USD", seen[1]);
        assertEquals(Integer.valueOf(3), seen[2]);
    }

    /**
     * A depth-first search that looks through each child's descendants before the next sibling and
     * returns the first instance of type, or null; the container passed in is never tested itself.
     */
    private static Component find(Container container, Class type) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child))
                return child;
            if (child instanceof Container) {
                Component found = find((Container) child, type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
