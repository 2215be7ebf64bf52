/*
 * Drives the news path end to end. One link with pattern * is set on the News configuration page,
 * pointing at the server's news port with a {symbol} placeholder. A row is set to IBM and its
 * contract request answered, and a right-click on its first cell opens the ticker popup. Clicking
 * News_internal must add a StyledRssPanel, whose items are polled until two titles arrive. Both
 * find helpers search depth first and return the first match.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import feature.configure.data_holders.TipProvider;
import feature.rss.NewsItem;
import feature.rss.styled.StyledRssPanel;

import jcolumn.TradingLayoutType;

import loginserver.LoginServer;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/**
 * With the stand-in's feed set on the News configuration page, the ticker menu's Info_tools_menu >
 * News_internal opens a news tab listing the feed's items that name the row's symbol, newest first.
 */
class TickerNewsTest {

    @Test
    void newsInTheTickerMenuListsTheFeedItemsOfTheRowsSymbol() throws Exception {
        LoginServer server = new LoginServer(0, new File("stubs/loginserver/users.txt"));
        server.start();
        final FixSubmitTest.RecordingSession session = new FixSubmitTest.RecordingSession();
        final AppContext context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(session);
        final AccountInfo[] page = new AccountInfo[1];
        final StyledRssPanel[] news = new StyledRssPanel[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                // the News configuration page: Add, a pattern and the feed's link, OK
                TipProvider config = new TipProvider();
                ((AbstractButton) find(config, AbstractButton.class, "Add")).doClick();
                // After Add, row 0 of the links table is edited in place: column 0 takes the
                // pattern and column 1 the URL.
                JTable links = (JTable) find(config, JTable.class, null);
                links.setValueAt("*", 0, 0);
                links.setValueAt("http://localhost:" + server.getNewsPort() + "/news?symbol={symbol}", 0, 1);
                config.onOK();
                page[0] = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageManager().addPage(page[0], AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                // Sizing and laying out the frame gives the table's cells real bounds, so the
                // click point computed below lands inside row 0, column 0.
                AppContext.getMainFrame().setSize(600, 400);
                AppContext.getMainFrame().validate();
                page[0].insertRows(0, "", true);
                page[0].getUnderlyingModel().setUnderlying("IBM", page[0].getRow(0));
            });
            // Answers the recorded request with its message type changed from U to d and SMART and
            // 1001 appended in the 207 and 6008 fields.
            FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "207=SMART"
                    + FixMessage.SEPARATOR + "6008=1001" + FixMessage.SEPARATOR));
            SwingUtilities.invokeAndWait(() -> {
                CustomTable table = page[0].getTable();
                Rectangle cell = table.getCellRect(0, 0, true);
                // A right-button press flagged as a popup trigger, five pixels in and halfway down
                // the first cell, makes the table show its menu.
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                        InputEvent.BUTTON3_DOWN_MASK, cell.x + 5, cell.y + cell.height / 2, 1, true, MouseEvent.BUTTON3));
                JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
                JMenuItem item = find(menu.getSubElements(), "News_internal");
                assertNotNull(item);
                menu.setVisible(false);
                item.doClick();
                news[0] = (StyledRssPanel) find(AppContext.getMainFrame().getContentPane(), StyledRssPanel.class, null);
            });
            assertNotNull(news[0], "no news tab opened");
            List<String> titles = new ArrayList<String>();
            // Polls up to 200 times at 50 ms, about ten seconds, copying the titles on the event
            // thread each round and stopping once two are there.
            for (int i = 0; i < 200 && titles.size() < 2; i++) {
                Thread.sleep(50);
                SwingUtilities.invokeAndWait(() -> {
                    titles.clear();
                    for (Object item : news[0].getItems())
                        titles.add(((NewsItem) item).getTitle());
                });
            }
            assertEquals(List.of("IBM raises its dividend", "IBM opens a quantum computing centre in Europe"), titles);
        } finally {
            // Every window is disposed even when an assertion failed, and the server is closed
            // after.
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    w.dispose();
            });
            server.close();
        }
    }

    /**
     * A JMenu is never returned itself, only searched through its sub-elements, so a match is
     * always a leaf item.
     */
    private static JMenuItem find(MenuElement[] elements, String text) {
        for (int i = 0; i < elements.length; i++) {
            if (elements[i] instanceof JMenuItem && !(elements[i] instanceof JMenu) && text.equals(((JMenuItem) elements[i]).getText()))
                return (JMenuItem) elements[i];
            JMenuItem inner = find(elements[i].getSubElements(), text);
            if (inner != null)
                return inner;
        }
        return null;
    }

    private static Component find(Component c, Class type, String text) {
        // Text is compared only when given, and then c is cast to AbstractButton, so text lookups
        // are meant for buttons.
        if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())))
            return c;
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) {
                Component found = find(child, type, text);
                if (found != null)
                    return found;
            }
        return null;
    }
}
