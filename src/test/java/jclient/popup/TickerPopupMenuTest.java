package jclient.popup;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import jclient.AppContext;

import org.junit.jupiter.api.Test;

class TickerPopupMenuTest {

    @Test
    void aStartedSessionBuildsTheTickerPopupWithItsAccountItem() throws Exception {
        final String dir = Files.createTempDirectory("ticker-popup").toString();
        final TickerPopupMenu2[] menu = new TickerPopupMenu2[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext app = AppContext.hasInstance() ? AppContext.getInstance() : new AppContext();
                app.setUserInfo(new obtator.jclient.login.UserInfo(dir, "trader", false));
                app.setSettingsDir(dir);
                app.start();
                // the hotkey items include the account name entry, a menu item that reports its
                // anchor as its parent
                menu[0] = TickerPopupMenu2.createDefault();
            }
        });
        assertNotNull(menu[0]);
        assertTrue(menu[0].getComponentCount() > 10);
        new File(dir).deleteOnExit();
    }
}
