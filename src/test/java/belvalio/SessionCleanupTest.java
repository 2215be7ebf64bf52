/*
 * Starts a session twice on a new empty temporary settings folder, once as a new user and once
 * not. After each start it reads the column flags of the Default layout.
 */
package belvalio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;

import javax.swing.SwingUtilities;

import jclient.AppContext;

import jcolumn.TradingLayoutType;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

class SessionCleanupTest {

    /** The Default layout's column flags after a session starts on an empty settings folder. */
    private static int defaultFlagsAfterStart(final boolean newUser) throws Exception {
        // A new folder on each call, so the second session does not see what the first one wrote.
        final String dir = Files.createTempDirectory("cleanup").toString();
        final int[] flags = new int[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setUserInfo(new UserInfo(dir, "trader", newUser));
                context.setSettingsDir(dir);
                context.start();
                // Read inside the same event that starts the session, before its main frame is
                // disposed.
                flags[0] = TradingLayoutType.loadLayout("Default").getSettings().getColumnFlags();
                AppContext.getMainFrame().dispose();
            }
        });
        return flags[0];
    }

    @Test
    void onlyANewUsersFirstSessionGetsTheDefaultLayoutsColumnFlags() throws Exception {
        // The new user gets the flags 3060. The returning user, on an equally empty folder, gets
        // 0.
        assertEquals(3060, defaultFlagsAfterStart(true));
        assertEquals(0, defaultFlagsAfterStart(false));
    }
}
