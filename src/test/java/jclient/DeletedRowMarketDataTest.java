/*
 * Follows a ticker row from symbol entry to deletion: a started context with a recording session
 * gets a page whose first row is set to IBM, and the request the client sent is turned into a
 * definition reply and fed back. The test polls until that row has become a TickerRow and takes
 * its top-of-book record key. It checks the key is subscribed, cuts the selected row through the
 * Edit menu with delete confirmation off, then checks the page is empty and the key unsubscribed.
 * The finally block restores the confirmation setting and disposes every displayable window, even
 * when an assertion fails.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jccp.MarketDataType;

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/** A ticker row the user deletes from the page lets go of its contract's market data. */
class DeletedRowMarketDataTest {

    @Test
    void editCutOfATickerRowEndsItsMarketDataSubscription() throws Exception {
        final FixSubmitTest.RecordingSession session = new FixSubmitTest.RecordingSession();
        final AppContext context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(session);
        final AccountInfo[] page = new AccountInfo[1];
        // The confirmation setting is shared, so its value is saved here and put back in finally.
        final feature.messages.MessageSettings question = feature.messages.Messages.CONFIRM_ROW_DELETE_NAME;
        final boolean asked = question.isEnabled();
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    context.setLoggedIn(true);
                    context.start();
                    new WelcomeHandler().onReady();
                    page[0] = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                            ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                    context.getPageManager().addPage(page[0], AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                    page[0].insertRows(0, "", true);
                    page[0].getUnderlyingModel().setUnderlying("IBM", page[0].getRow(0));
                }
            });
            // Replays the last sent message with its type changed from 35=U to 35=d (a security
            // definition), adding exchange SMART and contract id 8314, so the reply answers the
            // row's own request.
            FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d")
                    + "207=SMART" + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
            final String[] top = new String[1];
            // Polls up to 400 times at 50 ms, reading the row on the event thread; top stays null
            // until the row has turned into a TickerRow.
            for (int i = 0; i < 400 && top[0] == null; i++) {
                Thread.sleep(50);
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        if (page[0].getRow(0) instanceof TickerRow)
                            top[0] = page[0].getRow(0).getSnapshot().getRecordKey(MarketDataType.TOP);
                    }
                });
            }
            assertTrue(context.getSubscriber().isSubscribed(top[0]), "the ticker row takes its market data");

            // With confirmation off, Cut deletes the row without opening a dialog.
            question.setEnabled(false);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    page[0].getTable().setRowSelectionInterval(0, 0);
                    editMenuItem("Cut").doClick();
                }
            });
            assertEquals(0, page[0].getRowCount());
            assertFalse(context.getSubscriber().isSubscribed(top[0]), "the deleted row still holds the market data");
        } finally {
            question.setEnabled(asked);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Window[] windows = Window.getWindows();
                    for (int i = 0; i < windows.length; i++)
                        if (windows[i].isDisplayable())
                            windows[i].dispose();
                }
            });
        }
    }

    /**
     * Finds the menu titled "Edit_menu" in the main frame's menu bar and returns its item with the
     * given text, or throws if there is none.
     */
    private static JMenuItem editMenuItem(String text) {
        for (int i = 0; i < AppContext.getMainFrame().getJMenuBar().getMenuCount(); i++) {
            JMenu menu = AppContext.getMainFrame().getJMenuBar().getMenu(i);
            if (menu == null || !"Edit_menu".equals(menu.getText()))
                continue;
            // opening the menu sets its items' states, as the user's click does
            menu.setSelected(true);
            menu.setPopupMenuVisible(true);
            for (int j = 0; j < menu.getItemCount(); j++) {
                JMenuItem item = menu.getItem(j);
                if (item != null && text.equals(item.getText())) {
                    // The popup is closed and the menu deselected before the item is returned.
                    menu.setPopupMenuVisible(false);
                    menu.setSelected(false);
                    return item;
                }
            }
        }
        throw new AssertionError("no Edit menu item " + text);
    }
}
