/*
 * Checks that after two pages are added, the main window shows the second one and its title ends
 * with that page's name.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jcolumn.TradingLayoutType;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

class PageTitleTest {

    /**
     * Builds a page with the given name and the default layout. Every other argument is fixed.
     */
    private static AccountInfo page(String name) {
        return AccountInfo.create(name, "", "", 0, TradingLayoutType.loadLayout(null), false,
                ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
    }

    @Test
    void theMainWindowsTitleNamesThePageItShows() throws Exception {
        final String dir = Files.createTempDirectory("title").toString() + File.separator;
        final String[] seen = new String[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                ClientMenuOwner window = AppContext.getMainFrame();
                context.getPageManager().addPage(page("Page1"), window, new MainContent(), TabIndexStrategy.DEFAULT);
                AccountInfo second = page("Page2");
                // Page2 is added last, so it is the page the window is expected to show.
                context.getPageManager().addPage(second, window, new MainContent(), TabIndexStrategy.DEFAULT);
                seen[0] = window.getAccountInfo().getName();
                seen[1] = window.getTitle();
                window.dispose();
            }
        });
        assertEquals("Page2", seen[0]);
        // The expected title is a fixed prefix, a space and the shown page's name.
        assertEquals("MainWin_Title Page2", seen[1]);
    }
}
