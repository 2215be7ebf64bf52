/*
 * Drives the AutoExport configuration page on the Swing event thread. A fresh application context
 * starts, and the test records the auto-export flag, ticks the page's switch, presses Save and
 * writes the settings. A second context then starts on the same settings directory and user, and
 * its flag must match the saved value. The seen arrays carry values out of the invokeAndWait
 * lambdas, because the assertions run afterwards on the test thread.
 */
package feature.configure.data_holders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import feature.configure.ConfigurationManager;

import jclient.AppContext;
import jclient.AppContextTest;

import org.junit.jupiter.api.Test;

/** The AutoExport page keeps the exporter's settings: its switch ticked and saved is on in the session and in the next one. */
class AutoExportPageTest {

    /**
     * Searches the container tree depth-first for the first AbstractButton whose text equals the
     * given text, and returns null when none matches. The text is compared with text.equals, so it
     * must not be null.
     */
    private static AbstractButton find(Container c, String text) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component x = c.getComponent(i);
            if (x instanceof AbstractButton && text.equals(((AbstractButton) x).getText()))
                return (AbstractButton) x;
            AbstractButton f = x instanceof Container ? find((Container) x, text) : null;
            if (f != null)
                return f;
        }
        return null;
    }

    @Test
    void theExportSwitchTickedAndSavedStaysOn() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // seen[0] holds the flag before the click, seen[1] the flag after Save, and seen[2] the
        // switch button or null. They sit in an array so the lambda can write them.
        final Object[] seen = new Object[3];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            seen[0] = context.getSettings().getSystemSettings().isAutoExportEnabled();
            ConfigurationManager manager = context.getConfigurationManager();
            manager.openFrame(manager.findNodeByName("AutoExport").getId(), AppContext.getMainFrame());
            AbstractButton box = find(manager.getFrame(), "AutoExport_Enabled");
            seen[2] = box;
            // Leaving the lambda early keeps seen[2] null, so the assertion below reports the
            // missing switch.
            if (box == null)
                return;
            // The click flips the flag, so after Save the session value must be the negation of
            // seen[0]: false before gives true after.
            box.doClick();
            find(manager.getFrame(), "Save").doClick();
            seen[1] = context.getSettings().getSystemSettings().isAutoExportEnabled();
            if (manager.getFrame() != null)
                manager.getFrame().dispose();
            // Writes the settings to disk so the second context below can read them from the same
            // directory.
            context.saveSettings(null);
        });
        assertNotNull(seen[2], "no export switch on the AutoExport page");
        assertEquals(!((Boolean) seen[0]), seen[1], "the session does not hold the ticked switch");
        final boolean[] next = new boolean[1];
        SwingUtilities.invokeAndWait(() -> {
            // This new context acts as the next login, since it shares the first one's settings
            // directory and user info; its flag must equal seen[1].
            AppContext login = new AppContext();
            login.setSettingsDir(context.getSettingsDir());
            login.setUserInfo(context.getUserInfo());
            login.start();
            next[0] = login.getSettings().getSystemSettings().isAutoExportEnabled();
        });
        assertEquals(seen[1], next[0], "the next session lost the switch");
    }
}
