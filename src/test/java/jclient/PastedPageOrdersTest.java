/*
 * Checks that a page created by copying and pasting a page lists an order that was registered
 * before the paste. The order is registered with the client app's order manager. The page is then
 * copied and pasted through the PageTag actions, and the pasted page's rows are counted for that
 * exact order instance.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import jclient.page.PageTag;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

/** A page added after orders exist lists them: Paste_page with one order in the book gives the new page its order row. */
class PastedPageOrdersTest {

    @Test
    void pastedPageListsTheOrderAlreadyInTheBook() throws Exception {
        final String dir = Files.createTempDirectory("pastedorders").toString() + File.separator;
        // A one-element array, because the anonymous Runnable can only change the contents of an
        // effectively final variable.
        final int[] orderRows = new int[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                // The finally block disposes the frame even when the copy or paste throws, so no
                // window outlives the test.
                try {
                    context.getPageManager().addPage(AccountInfo.create("Page1", "", "", 0, jcolumn.TradingLayoutType.loadLayout(null), false,
                            belvalio.ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false), AppContext.getMainFrame(),
                            new belvalio.MainContent(), trader.tab.TabIndexStrategy.DEFAULT);
                    Contract2 ibm = new Contract2();
                    ibm.setConid(8314);
                    ibm.setSymbol("IBM");
                    Order order = new Order();
                    order.setContract(ibm);
                    // The order is registered before the paste, so the pasted page must pick up an
                    // order that already exists.
                    ClientApp.getInstance().orderManager().register(order, ibm, null);
                    // Both actions are called with a null event, so they must not depend on one.
                    PageTag.COPY_PAGE.actionPerformed(null);
                    PageTag.PASTE_PAGE.actionPerformed(null);
                    // Index 1 is the pasted page, placed after Page1 at index 0.
                    AccountInfo copy = AppContext.getMainFrame().getItemAt(1).getAccountInfo();
                    // Counts rows holding this very order instance and skips null rows. The
                    // expected count is 1, so a duplicated row fails as well as a missing one.
                    for (int i = 0; i < copy.getRowCount(); i++)
                        if (copy.getRow(i) != null && copy.getRow(i).getOrder() == order)
                            orderRows[0]++;
                } finally {
                    AppContext.getMainFrame().dispose();
                }
            }
        });
        assertEquals(1, orderRows[0], "order rows on the pasted page");
    }
}
