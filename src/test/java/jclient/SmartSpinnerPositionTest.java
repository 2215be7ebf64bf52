/*
 * Builds a page whose ticker columns include id 504 and sets IBM on its first row. It then answers
 * the resulting contract request, feeds a fill, and compares the foreground of that row's 504 cell
 * before and after. Both messages go through the logon handler's callback, and each colour is read
 * on the event thread after its message.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import javax.swing.SwingUtilities;

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The Smart Spinner cell of a ticker row takes the colour of the session's position in its contract: white while flat, green once a fill makes it long. */
class SmartSpinnerPositionTest {

    /**
     * Runs after each test so the main frame made by start does not carry into the next one.
     */
    @AfterEach
    void closeMainWindow() throws Exception {
        SwingUtilities.invokeAndWait(() -> AppContext.getMainFrame().dispose());
    }

    @Test
    void aFillThatBuildsALongPositionTurnsTheSpinnerCellGreen() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final FixSubmitTest.RecordingSession session = new FixSubmitTest.RecordingSession();
        context.connection = new jconnection.Connection(session);
        final AccountInfo[] pages = new AccountInfo[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            jcolumn.Layout layout = TradingLayoutType.loadLayout(null);
            // Adds column id 504 so that foreground can find it by indexOfId.
            layout.tickerColumns().addColumn(504);
            layout.setAppContext(context);
            AccountInfo page = pages[0] = AccountInfo.create("Page1", null, null, 0, layout, false, null, null, null, null, null, false);
            context.getPageList().add(page);
            page.createTable();
            page.insertRows(0, "", true);
            page.getUnderlyingModel().setUnderlying("IBM", page.getRow(0));
        });
        // The recorded request becomes the answer: its message type is changed from U to d and
        // 6008=8314 is appended, the same value the fill below carries.
        receive(session.sent.replace("35=U", "35=d") + "6008=8314" + FixMessage.SEPARATOR);
        final Color[] seen = new Color[2];
        SwingUtilities.invokeAndWait(() -> seen[0] = foreground(pages[0]));
        // Fields are written with '|' for readability and swapped for the message separator before
        // parsing.
        receive("35=8|17=F1|11=7|37=7|55=IBM|167=STK|6008=8314|54=1|32=100|31=120|150=F|60=20240105-14:30:01|".replace('|', FixMessage.SEPARATOR));
        SwingUtilities.invokeAndWait(() -> seen[1] = foreground(pages[0]));
        assertEquals(Color.white, seen[0]);
        assertEquals(Color.green, seen[1]);
    }

    private static void receive(String fields) {
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(fields));
    }

    private static Color foreground(AccountInfo page) {
        CustomTable table = page.getTable();
        int col = page.getLayout().indexOfId(504);
        // prepareRenderer returns the renderer as set up for this cell, so its foreground is the
        // colour the cell would be painted with.
        return table.prepareRenderer(table.getCellRenderer(0, col), 0, col).getForeground();
    }
}
