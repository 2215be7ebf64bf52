/*
 * Checks the Default_Account configuration page: with two registered accounts, clicking Use_last
 * enables the account combo, and picking the second entry and saving stores U222 as the
 * multi-account default. All steps run in one event-thread task on a fresh context whose settings
 * live in a temporary directory, and after each test every displayable window is disposed.
 */
package jalrotor.def;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import feature.configure.ConfigurationManager;

import jclient.AppContext;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Configuration > Default_Account: choosing Use_last lets the user pick the default account, which Apply stores. */
class DefaultAccountPageTest {

    /**
     * Returns c or its first matching descendant in depth-first order; a non-null text casts to
     * AbstractButton, so text may only be given with button kinds.
     */
    private static Component find(Component c, Class<?> kind, String text) {
        if (kind.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())))
            return c;
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) {
                Component found = find(child, kind, text);
                if (found != null)
                    return found;
            }
        return null;
    }

    @AfterEach
    void closeWindows() throws Exception {
        // Disposes every displayable window, including ones this test did not open.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                if (w.isDisplayable())
                    w.dispose();
        });
    }

    @Test
    void useLastEnablesTheAccountComboAndApplyStoresThePick() throws Exception {
        // A temporary directory with a trailing separator, given both to UserInfo and to
        // setSettingsDir.
        final String dir = Files.createTempDirectory("defaultaccount").toString() + File.separator;
        SwingUtilities.invokeAndWait(() -> {
            AppContext context = new AppContext();
            context.setLoggedIn(true);
            context.setUserInfo(new UserInfo(dir, "trader", false));
            context.setSettingsDir(dir);
            context.start();
            // Two accounts are registered so index 1 exists; the assertion expects index 1 to hold
            // U222.
            context.getAccountRegistry().register("U111", "U111");
            context.getAccountRegistry().register("U222", "U222");
            ConfigurationManager manager = context.getConfigurationManager();
            manager.openFrame(manager.findNodeByName("Default_Account").getId(), AppContext.getMainFrame());
            AccountDefaultPanel page = (AccountDefaultPanel) find(manager.getPanelHolder().getCurrentPanel(), AccountDefaultPanel.class, null);
            ((AbstractButton) find(page, AbstractButton.class, "Use_last_radio_tag")).doClick();
            JComboBox combo = (JComboBox) find(page, veldaren.AccountComboBox.class, null);
            assertTrue(combo.isEnabled(), "the account combo stays disabled");
            combo.setSelectedIndex(1);
            // save declares a checked exception, which the Runnable lambda cannot throw, so it is
            // rethrown as an AssertionError.
            try {
                page.save(true);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            assertEquals("U222", context.getSettings().getAccountDefaults().getMultiAccountDefault().getAcctOrGroup());
        });
    }
}
