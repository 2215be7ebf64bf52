/*
 * Two tests share one setup: a page in the main frame, IBM on row 0, and a 35=d reply with
 * 207=SMART and 6008=8314 built from the recorded request. The first test selects row 0 and reads
 * Main_menu > Trade after an update, then sets the row's security type to index and reads it
 * again. The second test turns off the ticket confirmation and runs the Trade menu action. It
 * answers the quantity dialog with 7 and looks for the resulting order among the page's rows. It
 * also checks the recorded session text for an order carrying 38=7.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/** Main_menu > Trade follows the selected ticker row: enabled for a contract whose type trades, not for an index. */
class TradeMenuTest {

    @Test
    void tradeIsEnabledForASelectedStockAndNotForAnIndex() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final FixSubmitTest.RecordingSession session = new FixSubmitTest.RecordingSession();
        context.connection = new jconnection.Connection(session);
        final AccountInfo[] page = new AccountInfo[1];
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
        // The outgoing request already carries 167=STK, which shows that IBM was asked for as a
        // stock before the reply arrives.
        assertTrue(session.sent.contains("167=STK"), session.sent);
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        final boolean[] enabled = new boolean[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                page[0].getTable().setRowSelectionInterval(0, 0);
                enabled[0] = tradeItemAfterUpdate().isEnabled();
                // The row's snapshot is changed in place, and the second update of the menu is
                // expected to disable Trade for the index type.
                page[0].getRow(0).getSnapshot().setSecType(jfix.OrderType.INDEX);
                enabled[1] = tradeItemAfterUpdate().isEnabled();
                AppContext.getMainFrame().dispose();
            }
        });
        assertTrue(enabled[0], "Trade for IBM, a stock");
        assertFalse(enabled[1], "Trade for an index");
    }

    @Test
    void theTradeTicketsOrderGoesOutAndShowsAsAnOrderRowOfThePage() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final FixSubmitTest.RecordingSession session = new FixSubmitTest.RecordingSession();
        context.connection = new jconnection.Connection(session);
        final AccountInfo[] page = new AccountInfo[1];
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
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                page[0].getTable().setRowSelectionInterval(0, 0);
                // Turning the confirmation off keeps a second dialog from appearing after the
                // quantity is entered; the setting is static, so it is turned back on at the end
                // of the test.
                feature.messages.Messages.CONFIRM_TICKET_SUBMIT_NAME.setEnabled(false);
            }
        });
        // Trade opens the ticket's quantity dialog: 7 is typed and OK pressed, as the user does
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                AppContext.getMainFrame().handleMenuItem(jclient.page.PageTag.TRADE.id());
            }
        });
        final javax.swing.JOptionPane[] ticket = new javax.swing.JOptionPane[1];
        // Every 50 ms, up to 400 times, showing windows are checked for a JDialog whose content
        // pane holds a JOptionPane first.
        for (int i = 0; i < 400 && ticket[0] == null; i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    java.awt.Window[] windows = java.awt.Window.getWindows();
                    for (int w = 0; w < windows.length; w++)
                        if (windows[w] instanceof javax.swing.JDialog && windows[w].isShowing()
                                && ((javax.swing.JDialog) windows[w]).getContentPane().getComponent(0) instanceof javax.swing.JOptionPane)
                            ticket[0] = (javax.swing.JOptionPane) ((javax.swing.JDialog) windows[w]).getContentPane().getComponent(0);
                    if (ticket[0] != null) {
                        // The input value is set before the OK value, because setting the value
                        // makes the option pane's dialog close and the ticket read its answer.
                        ticket[0].setInputValue("7");
                        ticket[0].setValue(Integer.valueOf(javax.swing.JOptionPane.OK_OPTION));
                    }
                }
            });
        }
        final Order[] shown = new Order[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                feature.messages.Messages.CONFIRM_TICKET_SUBMIT_NAME.setEnabled(true);
                // If several rows hold orders, the last one wins; the assertions below then
                // require it to be transmitted, with quantity 7 and type MKT.
                for (int i = 0; i < page[0].getRowCount(); i++)
                    if (page[0].getRow(i).getOrder() != null)
                        shown[0] = page[0].getRow(i).getOrder();
                AppContext.getMainFrame().dispose();
            }
        });
        assertTrue(ticket[0] != null, "no order ticket");
        assertTrue(session.sent.contains("320=ORD") && session.sent.contains(FixMessage.SEPARATOR + "38=7" + FixMessage.SEPARATOR), session.sent);
        // the sent order is one of the page's order rows, where its menu and Cancel reach it
        assertTrue(shown[0] != null && shown[0].isTransmitted() && shown[0].getQuantity() == 7 && "MKT".equals(shown[0].getOrderTypeName()), "no market order row");
    }

    /** The Trade item of the main menu, its state brought up to date as when the menu opens. */
    private static JMenuItem tradeItemAfterUpdate() {
        JMenuBar bar = AppContext.getMainFrame().getJMenuBar();
        // Only the menu that is a MainMenu is updated and searched, and the first item whose text
        // is "Trade" is returned.
        for (int i = 0; i < bar.getMenuCount(); i++) {
            JMenu menu = bar.getMenu(i);
            if (menu instanceof jclient.action.ui2menu.MainMenu) {
                ((jclient.action.ui2menu.MainMenu) menu).updateEnabled();
                for (int j = 0; j < menu.getItemCount(); j++)
                    if (menu.getItem(j) != null && "Trade".equals(menu.getItem(j).getText()))
                        return menu.getItem(j);
            }
        }
        throw new AssertionError("no Main_menu > Trade");
    }
}
