/*
 * Opens the option trader tool for a page row whose underlying is set, picks Portfolio_analytics
 * from a toolbar's arrow menu, and checks that no visible PortfolioFrame appears and that the app
 * log records that no risk navigator is loaded. A recording session keeps the last message the
 * client sends while the underlying is set. That message is then fed back to the FIX logon handler
 * as a reply: the message type in tag 35 is changed from U to d and two fields are appended. The
 * log file is set only after this setup, so it holds what the tool click writes.
 */
package pelbetec;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import app.portfolio.PortfolioFrame;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.WelcomeHandler;

import jcolumn.TradingLayoutType;

import jtoolbar.ToolBar;

import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;
import obtator.jutils.AppLog;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pelbetec.selection.Selection;

import trader.common.tag.TagConstants;
import trader.option.gui.OptionTraderTab;
import trader.tab.TabIndexStrategy;

/** The option trader's Option_tools > Portfolio_analytics shows no analytics window while no risk navigator is loaded. */
class PortfolioAnalyticsToolTest {

    /**
     * Session that keeps the last message text instead of sending it, so the test can reuse the
     * request made while the underlying is set.
     */
    static class RecordingSession extends Session {
        String sent;

        RecordingSession() {
            super(null, "user", null);
        }

        /**
         * Overwrites on each call, so sent holds only the latest message; it reports success so
         * the caller goes on as if the message went out.
         */
        public boolean sendMessage(String fields) {
            sent = fields;
            return true;
        }
    }

    /**
     * Runs after each test, even when it fails: closes the app log and disposes every window, so
     * the next test starts with none open.
     */
    @AfterEach
    void closeWindows() throws Exception {
        AppLog.close();
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    @Test
    void portfolioAnalyticsShowsNoWindowWithoutARiskNavigator() throws Exception {
        final RecordingSession session = new RecordingSession();
        final AppContext context = AppContextTest.freshContext();
        // The connection wraps the recording session, so outgoing messages land in session.sent.
        context.connection = new jconnection.Connection(session);
        final AccountInfo[] page = new AccountInfo[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            page[0] = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                    ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            context.getPageManager().addPage(page[0], AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
            // Inserts a blank row at index 0, which then receives the underlying.
            page[0].insertRows(0, "", true);
            page[0].getUnderlyingModel().setUnderlying("IBM", page[0].getRow(0));
        });
        // Runs on the test thread after the setup task has returned, so session.sent already holds
        // the request; each appended field ends with the separator the message format needs.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d")
                + "207=SMART" + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        File log = File.createTempFile("analytics", ".log");
        log.deleteOnExit();
        // Pointing the log at the fresh file only now keeps the setup's own log lines out of the
        // check below.
        AppLog.setFile(log.getPath());
        SwingUtilities.invokeAndWait(() -> {
            Contract2 ibm = page[0].getRow(0).getSnapshot();
            try {
                // The checked InsufficientDataException cannot leave the lambda, so it is rethrown
                // unchecked and surfaces through invokeAndWait.
                AppContext.getMainFrame().getHotkey().openTool(TagConstants.OPTION_TRADER, new Selection[] { new Selection(ibm, null) });
            } catch (InsufficientDataException e) {
                throw new IllegalStateException(e);
            }
            assertTrue(AppContext.getMainFrame().getSelectedItem() instanceof OptionTraderTab);
            // The frame is sized, shown and validated so its toolbars are laid out before their
            // menus are searched.
            AppContext.getMainFrame().setSize(1200, 800);
            AppContext.getMainFrame().setVisible(true);
            AppContext.getMainFrame().validate();
            // the Option_tools arrow lists the tools; the user chooses Portfolio_analytics
            AbstractButton item = findTool(AppContext.getMainFrame().getContentPane(), "Portfolio_analytics");
            assertNotNull(item);
            item.doClick(0);
        });
        // A separate task runs after the events the click queued, so a window opened by them would
        // already be visible.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                assertFalse(w instanceof PortfolioFrame && w.isVisible(), "an analytics window shows without a risk navigator");
        });
        String logged = new String(Files.readAllBytes(log.toPath()));
        assertTrue(logged.contains("no risk navigator is loaded"), logged);
    }

    /**
     * Depth-first search for a menu item by exact text. Each toolbar with an arrow button has that
     * button clicked before its popup menu is read; if the menu lacks the item, the search does
     * not descend into that toolbar's children. A toolbar without an arrow button is searched like
     * any other container.
     */
    private static AbstractButton findTool(Container parent, String text) {
        for (Component c : parent.getComponents()) {
            if (c instanceof ToolBar && ((ToolBar) c).getArrowButton() != null) {
                ((ToolBar) c).getArrowButton().doClick(0);
                for (Component item : ((ToolBar) c).getPopupMenu().getComponents())
                    if (item instanceof AbstractButton && text.equals(((AbstractButton) item).getText()))
                        return (AbstractButton) item;
            } else if (c instanceof Container) {
                AbstractButton found = findTool((Container) c, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
