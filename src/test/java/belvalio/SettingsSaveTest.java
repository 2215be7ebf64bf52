package belvalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import feature.messages.Messages;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.WelcomeHandler;

import jfix.OrderType;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class SettingsSaveTest {

    @Test
    @Timeout(120)
    void aHiddenMessageAndTheOrderDefaultPresetAreSavedWithTheSettingsAndReadBack() throws Exception {
        final String dir = Files.createTempDirectory("settings").toString();
        final AppContext context = contextIn(dir);
        final String path = dir + File.separator + "mine.xml";
        final OrderDefault[] found = new OrderDefault[1];
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    context.setLoggedIn(true);
                    context.setUserInfo(new UserInfo(dir, "trader", false));
                    context.setSettingsDir(dir);
                    context.start();
                    new WelcomeHandler().onReady();
                    // what a book row's selection looks up (OneSideBookTable)
                    found[0] = context.getOrderDefaults().find(OrderType.STOCK, "IBM");
                    // "don't show again" ticked
                    Messages.CANCEL_ALL_ORDERS_NAME.setHideFuture(false);
                    ClientApp.getInstance().saveSettings(path);
                    Messages.CANCEL_ALL_ORDERS_NAME.setEnabled(true);
                    AppContext.getMainFrame().dispose();
                }
            });
            assertNotNull(found[0], "a fresh session's lookup gives the root order default preset");
            assertFalse(new File(dir, Settings.ROOT + ".tmp").exists());
            Settings read = new Settings();
            assertTrue(read.loadFromFile(context, path));
            assertFalse(Messages.CANCEL_ALL_ORDERS_NAME.isEnabled(), "the hidden message is hidden again once the settings are read");
            assertEquals(OrderSizeType.FIXED, read.getNamedOrderDefaultRoot().getOrderDefault().getSizeType());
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
