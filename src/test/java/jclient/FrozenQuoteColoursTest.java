/*
 * Renders one price cell of a page's ticker row twice, first with a live top quote and then with
 * only a frozen one. It checks that the frozen render's background is the dimmed live background
 * and that its text is white. Setup runs on the event thread with a recording session as the
 * connection. The outgoing message recorded during setup is turned into a reply and handed to the
 * loaded connection handler.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Component;

import javax.swing.SwingUtilities;

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

/**
 * A page's ticker row whose only quote is the frozen one shows its price cells dimmed with white
 * text (the row's own cell colouring, `QuoteRow.decorateCell`, after the column's).
 */
class FrozenQuoteColoursTest {

    @Test
    void aFrozenQuoteDimsThePriceCellsOfItsRow() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // The recording session keeps what setup sends, so the test can answer it without a
        // server.
        final FixSubmitTest.RecordingSession session = new FixSubmitTest.RecordingSession();
        context.connection = new jconnection.Connection(session);
        final AccountInfo[] page = new AccountInfo[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            jcolumn.Layout layout = TradingLayoutType.loadLayout(null);
            layout.setAppContext(context);
            page[0] = AccountInfo.create("Page1", null, null, 0, layout, false, null, null, null, null, null, false);
            context.getPageList().add(page[0]);
            page[0].createTable();
            page[0].insertRows(0, "", true);
            page[0].getUnderlyingModel().setUnderlying("IBM", page[0].getRow(0));
        });
        // The recorded outgoing fields are reused with 35=U swapped for 35=d and tag 6008 carrying
        // conid 8314, then passed to the loaded handler as a server reply; this needs session.sent
        // to hold a message sent during setup.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "6008=8314" + FixMessage.SEPARATOR));
        final Color[] seen = new Color[4];
        SwingUtilities.invokeAndWait(() -> {
            MarketData md = page[0].getRow(0).getSnapshot().getMarketData();
            md.setSubscribedByType(true, jccp.MarketDataType.TOP);
            md.setLastPrice(95);
            CustomTable table = page[0].getTable();
            // Column id 7 is resolved through the layout, so the index follows whatever order the
            // default layout gives.
            int col = page[0].getLayout().indexOfId(7);
            // prepareRenderer, rather than the bare renderer, applies the table's cell decoration,
            // so the captured colours are the ones a user would see.
            Component cell = table.prepareRenderer(table.getCellRenderer(0, col), 0, col);
            seen[0] = cell.getBackground();
            // TOP is cleared before FROZEN_TOP is set, so the frozen subscription is the row's
            // only one.
            md.setSubscribedByType(false, jccp.MarketDataType.TOP);
            md.setSubscribedByType(true, jccp.MarketDataType.FROZEN_TOP);
            cell = table.prepareRenderer(table.getCellRenderer(0, col), 0, col);
            seen[1] = cell.getBackground();
            seen[2] = cell.getForeground();
            // The expected colour is derived from the live render's background, so no palette
            // value is hard-coded.
            seen[3] = jutils.Colors.dim(seen[0]);
            AppContext.getMainFrame().dispose();
        });
        assertEquals(seen[3], seen[1]);
        assertEquals(jutils.Colors.WHITE_PURE, seen[2]);
    }
}
