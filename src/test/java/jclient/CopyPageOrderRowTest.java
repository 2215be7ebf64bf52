/*
 * Builds a started context with a main frame and one page, puts a five-lot buy order for a cached
 * IBM contract on the account panel, then copies and pastes the page. It counts the rows of the
 * pasted page that have no order. Everything runs in one event-thread task that also disposes the
 * main frame, and the count crosses to the test thread through an array.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.SwingUtilities;

import jclient.page.PageTag;

import jfix.OrderType;

import jsecdef.SecDef;

import org.junit.jupiter.api.Test;

/** A page's order row is no ticker entry: Copy_page and Paste_page give no ticker row (a lookup of its contract) in its place. */
class CopyPageOrderRowTest {

    @Test
    void pastedPageHasNoTickerRowForTheOrderRow() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        SecDef def = new SecDef();
        def.setConid(8314);
        def.setSymbol("IBM");
        def.setSecType(OrderType.STOCK);
        // The contract comes from the context's own cache, looked up by its definition.
        final Contract2 ibm = context.getContractCache().lookup(def);
        final int[] tickerRows = new int[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                context.getPageManager().addPage(AccountInfo.create("Page1", "", "", 0, jcolumn.TradingLayoutType.loadLayout(null), false,
                        belvalio.ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false), AppContext.getMainFrame(),
                        new belvalio.MainContent(), trader.tab.TabIndexStrategy.DEFAULT);
                Order order = new Order();
                order.setContract(ibm);
                order.setSide('1');
                order.setQuantity(5);
                AppContext.getMainFrame().getAccountPanel().addOrder(order);
                PageTag.COPY_PAGE.actionPerformed(null);
                PageTag.PASTE_PAGE.actionPerformed(null);
                // The pasted page is the tab at index 1, the original being at 0.
                AccountInfo copy = AppContext.getMainFrame().getItemAt(1).getAccountInfo();
                for (int i = 0; i < copy.getRowCount(); i++)
                    if (copy.getRow(i) != null && copy.getRow(i).getOrder() == null)
                        tickerRows[0]++;
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals(0, tickerRows[0], "ticker rows on the pasted page");
    }
}
