/*
 * Replaces the context's connection with one built on a session that records the last message
 * sent, opens a page whose first row has IBM as underlying, then turns the recorded request into a
 * reply fed to the logon handler. With the contract in place it opens the option trader tool,
 * right-presses the selected tab's title and clicks the second item of its title menu, checking
 * the request that click sends. All windows are disposed after each test.
 */
package trader.tab;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.WelcomeHandler;

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pelbetec.selection.Selection;

import trader.common.tag.TagConstants;

/** A right press on the option trader tab's title opens its title menu, whose Refresh asks for the contract's options. */
class TabTitlePopupTest {

    /**
     * Session that keeps only the most recent outgoing message text in sent and reports success
     * without sending anything.
     */
    static class RecordingSession extends Session {
        String sent;

        RecordingSession() {
            // Only the user name is given; the other arguments are null.
            super(null, "user", null);
        }

        public boolean sendMessage(String fields) {
            sent = fields;
            return true;
        }
    }

    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    @Test
    void aRightPressOnTheOptionTraderTabTitleOpensItsMenuWhoseRefreshAsksForTheOptions() throws Exception {
        final RecordingSession session = new RecordingSession();
        final AppContext context = AppContextTest.freshContext();
        // Every message the context sends now goes to the recording session.
        context.connection = new jconnection.Connection(session);
        final AccountInfo[] page = new AccountInfo[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            page[0] = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                    ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            context.getPageManager().addPage(page[0], AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
            // Inserts row 0 and sets its underlying to IBM, which is what sends the request
            // recorded in session.sent.
            page[0].insertRows(0, "", true);
            page[0].getUnderlyingModel().setUnderlying("IBM", page[0].getRow(0));
        });
        // Runs on the test thread: the recorded request's message type field is swapped from U to
        // d, two fields are appended, and the result is handed to the handler as an incoming
        // message.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d")
                + "207=SMART" + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        final JPopupMenu[] shown = new JPopupMenu[1];
        SwingUtilities.invokeAndWait(() -> {
            Contract2 ibm = page[0].getRow(0).getSnapshot();
            try {
                // The option trader tool opens on a selection of the IBM contract; the checked
                // InsufficientDataException cannot leave the lambda, so it is rethrown unchecked.
                AppContext.getMainFrame().getHotkey().openTool(TagConstants.OPTION_TRADER, new Selection[] { new Selection(ibm, null) });
            } catch (pelbetec.InsufficientDataException e) {
                throw new IllegalStateException(e);
            }
            // The frame needs a size and must be visible so the tab title has real bounds and the
            // popup can show.
            AppContext.getMainFrame().setSize(1000, 700);
            AppContext.getMainFrame().setVisible(true);
            AppContext.getMainFrame().validate();
            // the user right-presses the option trader tab's title
            JTabbedPane tabs = (JTabbedPane) SwingUtilities.getAncestorOfClass(JTabbedPane.class,
                    AppContext.getMainFrame().getSelectedItem().getComponent());
            // The press is aimed at the centre of the selected tab's title.
            Rectangle title = tabs.getBoundsAt(tabs.getSelectedIndex());
            tabs.dispatchEvent(new MouseEvent(tabs, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), MouseEvent.BUTTON3_DOWN_MASK,
                    title.x + title.width / 2, title.y + title.height / 2, 1, true, MouseEvent.BUTTON3));
            shown[0] = AppContext.getMainFrame().getSelectedItem().getTitlePopupMenu();
        });
        assertTrue(shown[0].isShowing());
        // Component 1 of the title menu is the Refresh item.
        SwingUtilities.invokeAndWait(() -> ((JMenuItem) shown[0].getComponent(1)).doClick(0));
        // Tags 167 and 55 are FIX's security type and symbol; the separator after IBM rules out a
        // longer symbol that starts with IBM, and the message is printed on failure.
        assertTrue(session.sent.contains("167=OPT") && session.sent.contains("55=IBM" + FixMessage.SEPARATOR), session.sent);
    }
}
