package belvalio;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import feature.messages.Messages;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.WelcomeHandler;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class SettingsSaveTest {

    @Test
    @Timeout(120)
    void aSaveWithNoFileChosenWritesTwsXmlAndTheDaysBackupKeepingAHiddenMessage() throws Exception {
        final String dir = Files.createTempDirectory("settings").toString();
        final AppContext context = contextIn(dir);
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    context.setLoggedIn(true);
                    context.start();
                    new WelcomeHandler().onReady();
                    // "don't show again" ticked
                    Messages.CANCEL_ALL_ORDERS_NAME.setHideFuture(false);
                    // as Clear_settings and auto save do
                    ClientApp.getInstance().saveSettings(null);
                    Messages.CANCEL_ALL_ORDERS_NAME.setEnabled(true);
                    AppContext.getMainFrame().dispose();
                }
            });
            assertFalse(new File(dir, Settings.ROOT + ".tmp").exists());
            assertTrue(new File(Settings.getBackupFilePath(context)).isFile(), "the day's backup");
            assertTrue(new Settings().loadFromFile(context, Settings.getSettingsFilePath(context)));
            assertFalse(Messages.CANCEL_ALL_ORDERS_NAME.isEnabled(), "the hidden message is hidden again once the settings are read");
        } finally {
            Messages.CANCEL_ALL_ORDERS_NAME.setEnabled(true);
        }
    }

    /** A session made on the event thread with its user and settings folder set in the same event: a window left by an earlier test, repainting meanwhile, would otherwise read the new session's settings before it has its folder. */
    private static AppContext contextIn(final String dir) throws Exception {
        final AppContext[] made = new AppContext[1];
        SwingUtilities.invokeAndWait(() -> {
            made[0] = new AppContext();
            made[0].setUserInfo(new UserInfo(dir, "trader", false));
            made[0].setSettingsDir(dir);
        });
        return made[0];
    }
}
