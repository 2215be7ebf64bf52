/*
 * Checks that loading settings saved while the main window showed no page leaves that window with
 * no page and its plain title, even though a page was added after the save. Everything runs on the
 * event thread. Any exception, the page and the title are stored in an array and asserted once
 * invokeAndWait returns.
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

class LoadSettingsWithoutPageTest {

    @Test
    void loadedSettingsWithoutAPageLeaveTheMainWindowShowingNoPage() throws Exception {
        final String dir = Files.createTempDirectory("loadnopage").toString() + File.separator;
        // Slot 0 holds the text of any exception from loading, slot 1 the main window's page as
        // text, and slot 2 the window title; the array carries results out of the runnable.
        final String[] seen = new String[3];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                // The save below happens before any page exists, so the settings file records the
                // main window with no page.
                context.start();
                // the settings file keeps no page; the page added afterwards is not saved
                context.saveSettings(null);
                context.getPageManager().addPage(AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false), AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                ClientApp window = (ClientApp) AppContext.getMainFrame();
                try {
                    belvalio.Settings loaded = new belvalio.Settings();
                    loaded.loadDefaultSettings(context);
                    // what the Settings menu's Load settings runs once the file is read
                    window.applySettings(loaded);
                    // The panel layout is restored after applySettings, so both steps the load
                    // runs are covered by one pass.
                    window.getPanelManager().getLayout().restore(window);
                } catch (Exception e) {
                    seen[0] = e.toString();
                }
                // String.valueOf turns a null page into the text "null" that the assertion
                // compares with.
                seen[1] = String.valueOf(window.getAccountInfo());
                seen[2] = window.getTitle();
                window.dispose();
            }
        });
        assertEquals(null, seen[0]);
        // the Edit and Settings menus enable their page items by this page
        assertEquals("null", seen[1]);
        assertEquals("MainWin_Title", seen[2]);
    }
}
