/*
 * Builds a logged-in context on a recording session and adds a page whose layout gains ticker
 * columns with ids 400 and 392, then puts IBM on row 0. The test answers the recorded request by
 * feeding the sent text back as a 35=d reply, then adds a second, blank row. Everything that
 * touches Swing runs inside invokeAndWait on the event thread, and values are copied into arrays
 * that the assertions read afterwards. The checks expect an empty id-400 cell, two rows after
 * sorting by column 392, and a null value from that column for row 0.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import jcolumn.Layout;
import jcolumn.TradingLayoutType;
import jcolumn.sort.SortSupport;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

/** A ticker row's fundamentals cell stays empty until ratios come, and the model column leaves a row without a defined option alone. */
class TickerRowModelColumnsTest {

    @Test
    void fundamentalsAndModelCellsOfATickerRowAndABlankRow() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final FixSubmitTest.RecordingSession session = new FixSubmitTest.RecordingSession();
        context.connection = new jconnection.Connection(session);
        // the settings are built on the event thread, as the program builds them, before the layout is read from them
        SwingUtilities.invokeAndWait(context::getSettings);
        final Layout layout = TradingLayoutType.loadLayout(null);
        // One-element arrays let the anonymous runnables, which can only capture final locals,
        // hand objects back to the test thread.
        final AccountInfo[] pages = new AccountInfo[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                layout.tickerColumns().addColumn(400);
                layout.tickerColumns().addColumn(392);
                layout.setAppContext(context);
                AccountInfo page = pages[0] = AccountInfo.create("Page1", null, null, 0, layout, false, null, null, null, null, null, false);
                context.getPageList().add(page);
                page.createTable();
                page.insertRows(0, "", true);
                page.getUnderlyingModel().setUnderlying("IBM", page.getRow(0));
            }
        });
        // The recorded outgoing text, with its 35=U message type swapped for 35=d and field 6008
        // appended, is passed to the logon handler as the server's reply; this call runs on the
        // test thread, not the event thread.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "6008=8314" + FixMessage.SEPARATOR));
        final Object[] seen = new Object[3];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AccountInfo page = pages[0];
                // A second, empty row at index 1 gives the sort two rows to order, so a count of 2
                // shows that sorting neither drops nor adds rows.
                page.insertRows(1, "", true);
                CustomTable table = page.getTable();
                int ratio = layout.indexOfId(400);
                // prepareRenderer returns the component the table would paint for row 0 in the
                // view column that indexOfId found, so its label text is what the user sees.
                seen[0] = ((JLabel) table.prepareRenderer(table.getCellRenderer(0, ratio), 0, ratio)).getText();
                jcolumn.optionstats.MAModelColumn model = (jcolumn.optionstats.MAModelColumn) layout.tickerColumns().findById(392);
                SortSupport.sort(model, table, true);
                seen[1] = Integer.valueOf(page.getRowCount());
                seen[2] = model.getValue(page.getRow(0));
                // The main frame is disposed before the assertions run, and they read only the
                // values already copied into seen.
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals("", seen[0]);
        assertEquals(Integer.valueOf(2), seen[1]);
        assertNull(seen[2]);
    }
}
