package belvalio;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.WelcomeHandler;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class SettingsSaveTest {

    @Test
    @Timeout(120) // a failed save shows a modal message
    void theSessionsSettingsSavedFromTheMainWindowAreVerifiedAndReadBack() throws Exception {
        final String dir = Files.createTempDirectory("settings").toString();
        final AppContext context = new AppContext();
        final String path = dir + File.separator + "mine.xml";
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                new WelcomeHandler().onReady();
                // what Save Settings does with the file the user names
                ClientApp.getInstance().saveSettings(path);
                AppContext.getMainFrame().dispose();
            }
        });
        assertTrue(new File(path).isFile());
        assertFalse(new File(dir, Settings.ROOT + ".tmp").exists());
        assertTrue(new Settings().loadFromFile(context, path));
    }
}
