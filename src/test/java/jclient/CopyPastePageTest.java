/*
 * Copies and pastes a page through the Edit menu's actions and checks that the main frame gains a
 * second tab holding a distinct page with the same name and row count. The context is set up by
 * hand on the event thread, with a temporary settings directory, user info and the logged-in flag
 * all set before start. Results are stored in an array inside the task, so the assertions run on
 * the test thread after the frame is disposed.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jclient.page.PageTag;

import jcolumn.TradingLayoutType;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

class CopyPastePageTest {

    @Test
    void editCopyPageThenPastePageAddsACopyOfTheShownPageAsANewTab() throws Exception {
        final String dir = Files.createTempDirectory("copypage").toString() + File.separator;
        // Slots: page count, copy, original, copy's name, copy's row count.
        final Object[] seen = new Object[5];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                AccountInfo page = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                // Two empty rows give the row count the copy must match.
                page.addRow();
                page.addRow();
                // what the Edit menu's Copy_page and Paste_page items do
                PageTag.COPY_PAGE.actionPerformed(null);
                PageTag.PASTE_PAGE.actionPerformed(null);
                // Counts are kept as strings to compare with the string literals below.
                seen[0] = String.valueOf(AppContext.getMainFrame().getPages().size());
                AccountInfo copy = AppContext.getMainFrame().getItemAt(1).getAccountInfo();
                seen[1] = copy;
                seen[2] = page;
                seen[3] = copy.getName();
                seen[4] = String.valueOf(copy.getRowCount());
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals("2", seen[0]);
        assertNotSame(seen[2], seen[1]);
        assertEquals("Page1", seen[3]);
        assertEquals("2", seen[4]);
        // deleteOnExit removes the directory only if it is empty when the JVM exits.
        new File(dir).deleteOnExit();
    }
}
