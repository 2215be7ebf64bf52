/*
 * Opens a logged-in session with a page and an IBM market depth window, then sets a 24-point Serif
 * table font on the session. It reads back row heights and fonts from the page's table and the
 * depth window's bid table. The expected row height is the new font's metrics height as measured
 * by the page table. Swing work runs on the event thread; results are copied into an array so the
 * assertions run on the test thread after both frames are disposed.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Font;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;
import jcolumn.TradingLayoutType;
import lannovio.MarketDepthWindow;
import obtator.jclient.login.UserInfo;
import trader.common.WindowSettings;
import trader.tab.TabIndexStrategy;

import org.junit.jupiter.api.Test;

/** A table font set on the session reaches tables already open: a page's table (font notifier) and a depth window's data table (client listeners). */
class OpenTablesFontTest {

    @Test
    void aNewTableFontReachesTheOpenPageTableAndDepthTable() throws Exception {
        // A new temporary directory, ending in a separator, serves as both user and settings
        // directory, so the session starts with empty settings.
        final String dir = Files.createTempDirectory("openfonts").toString() + File.separator;
        final AppContext[] context = new AppContext[1];
        final MarketDepthWindow[] window = new MarketDepthWindow[1];
        final AccountInfo[] page = new AccountInfo[1];
        SwingUtilities.invokeAndWait(() -> {
            context[0] = new AppContext();
            context[0].setLoggedIn(true);
            context[0].setUserInfo(new UserInfo(dir, "trader", false));
            context[0].setSettingsDir(dir);
            context[0].start();
            page[0] = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                    ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            context[0].getPageManager().addPage(page[0], AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
            Contract2 contract = new Contract2();
            contract.setSymbol("IBM");
            window[0] = new MarketDepthWindow(contract, new WindowSettings(), true);
        });
        // the depth window attaches its book on the event thread after it is made
        SwingUtilities.invokeAndWait(() -> { });
        final Object[] seen = new Object[5];
        SwingUtilities.invokeAndWait(() -> {
            Font big = new Font("Serif", Font.PLAIN, 24);
            context[0].setTableFont(big);
            CustomTable table = page[0].getTable();
            JTable depth = window[0].getSubscription().getBookPanel().getBidTable();
            // The expected row height: the height of the new font's metrics, measured by the page
            // table.
            seen[0] = Integer.valueOf(table.getFontMetrics(big).getHeight());
            seen[1] = Integer.valueOf(table.getRowHeight());
            seen[2] = page[0].getFont();
            seen[3] = Integer.valueOf(depth.getRowHeight());
            seen[4] = depth.getFont();
            // Both frames are disposed in the same task, before any assertion can fail.
            window[0].getSubscription().getFrame().dispose();
            AppContext.getMainFrame().dispose();
        });
        // A Font equal in name, style and size to the one set, for comparing against the fonts
        // read back.
        Font big = new Font("Serif", Font.PLAIN, 24);
        assertEquals(seen[0], seen[1]);
        assertEquals(big, seen[2]);
        assertEquals(seen[0], seen[3]);
        assertEquals(big, seen[4]);
    }
}
