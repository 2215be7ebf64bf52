/*
 * Checks that a page's table uses the saved font size both after a restart and after the saved
 * settings are loaded again over a different applied font. The first start stores size 19 and
 * saves it. The second start reads it back, then applies Serif 27, then reloads and reapplies the
 * saved settings and restores the layout. Each state is captured as text by fontOfShownPage.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Font;
import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jcolumn.TradingLayoutType;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/** A page's table takes the table font of the settings when it is made: at the start and after Load settings. */
class PageTableFontTest {

    /**
     * Starts a logged-in context on dir for both user and settings, without calling
     * WelcomeHandler.onReady.
     */
    private static AppContext startIn(String dir) {
        AppContext context = new AppContext();
        context.setLoggedIn(true);
        context.setUserInfo(new UserInfo(dir, "trader", false));
        context.setSettingsDir(dir);
        context.start();
        return context;
    }

    /**
     * Returns the table's font size and whether its row height equals that font's line height. For
     * example, a 19-point font with a matching row height gives "19 true".
     */
    private static String fontOfShownPage() {
        CustomTable table = AppContext.getMainFrame().getAccountInfo().getTable();
        return table.getFont().getSize() + " " + (table.getRowHeight() == table.getFontMetrics(table.getFont()).getHeight());
    }

    @Test
    void theSavedFontIsThePageTablesFontAtTheStartAndAfterLoadSettings() throws Exception {
        final String dir = Files.createTempDirectory("pagefont").toString() + File.separator;
        final String[] seen = new String[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext first = startIn(dir);
                first.getPageManager().addPage(AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false), AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                // what the Style page stores
                first.getSettings().setFontSize(19);
                // Writes size 19 into dir, where the second start will read it.
                first.saveSettings(null);
                AppContext.getMainFrame().dispose();

                AppContext next = startIn(dir);
                seen[0] = fontOfShownPage();
                // the Style page's Apply of another font, then the saved settings loaded again
                next.setTableFont(new Font("Serif", Font.PLAIN, 27));
                // Any failure in reloading is stored in seen[1] as text, so the assertion message
                // shows it instead of the event thread throwing.
                try {
                    belvalio.Settings loaded = new belvalio.Settings();
                    loaded.loadDefaultSettings(next);
                    ClientApp window = (ClientApp) AppContext.getMainFrame();
                    window.applySettings(loaded);
                    // The layout is restored after applySettings, so the page that fontOfShownPage
                    // reads belongs to the reloaded settings.
                    window.getPanelManager().getLayout().restore(window);
                    seen[1] = fontOfShownPage();
                } catch (Exception e) {
                    seen[1] = e.toString();
                }
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals("19 true", seen[0]);
        // "19 true" here means the reload replaced the Serif 27 applied before it.
        assertEquals("19 true", seen[1]);
    }
}
