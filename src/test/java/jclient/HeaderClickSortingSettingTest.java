/*
 * Checks that the switch the header menu toggles and the value read on a header click are one and
 * the same setting, and that it survives a save and a reload. On the event thread, a started,
 * logged-in context's setting is read, switched off, saved, switched back on in memory and then
 * reloaded. Results leave the runnable as strings in seen and are asserted on the test thread.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import belvalio.Settings;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

class HeaderClickSortingSettingTest {

    @Test
    void theHeaderMenusSortingSwitchIsTheOneTheHeaderClickReadsAlsoOnceSettingsAreLoaded() throws Exception {
        final String dir = Files.createTempDirectory("sorting").toString() + File.separator;
        final String[] seen = new String[3];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                Settings settings = context.getSettings();
                // header clicks sort by default, so the header menu offers Disable
                seen[0] = String.valueOf(settings.tableSettings().isColumnClickSorting());
                // the header menu's Disable_column_click_sorting
                settings.tableSettings().setColumnClickSorting(false);
                // what ColumnSortMouseHandler reads on a header click
                seen[1] = String.valueOf(settings.getUiSettings().getSortTablesOnHeaderClick());
                // Saved while the switch is off, so the file holds false.
                context.saveSettings(null);
                // This is turned back on in memory only; the reload must overwrite it with the
                // saved false for the third check to pass.
                settings.tableSettings().setColumnClickSorting(true);
                // Load settings replaces the UI settings
                settings.reload();
                seen[2] = String.valueOf(settings.tableSettings().isColumnClickSorting());
                // The main frame is disposed so later tests do not find it.
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals("true", seen[0]);
        assertEquals("false", seen[1]);
        assertEquals("false", seen[2]);
    }
}
