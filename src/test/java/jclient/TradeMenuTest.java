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
        assertTrue(session.sent.contains("167=STK"), session.sent);
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        final boolean[] enabled = new boolean[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                page[0].getTable().setRowSelectionInterval(0, 0);
                enabled[0] = tradeItemAfterUpdate().isEnabled();
                page[0].getRow(0).getSnapshot().setSecType(jfix.OrderType.INDEX);
                enabled[1] = tradeItemAfterUpdate().isEnabled();
                AppContext.getMainFrame().dispose();
            }
        });
        assertTrue(enabled[0], "Trade for IBM, a stock");
        assertFalse(enabled[1], "Trade for an index");
    }

    /** The Trade item of the main menu, its state brought up to date as when the menu opens. */
    private static JMenuItem tradeItemAfterUpdate() {
        JMenuBar bar = AppContext.getMainFrame().getJMenuBar();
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
