/*
 * Opens the API configuration page in a fresh context after flipping the save-on-exit flag away
 * from its start value. The test then ticks the Configuration_Property0 option and applies. It
 * expects the connection flag on and save-on-exit back at its start value. A second context on the
 * same settings directory and user must then read the flag as saved.
 */
package feature.configure.panels.custom.driver_panels;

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

/** The API page's root connection option: ticked and applied, the session's settings go back to the defaults with the option on, and are saved. */
class ApiConnectionOptionTest {

    /**
     * Searches depth-first for the first button with exactly this text, and returns null when none
     * matches.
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
    void tickingTheConnectionOptionPutsTheSettingsBackToTheDefaults() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // seen[0] holds save-on-exit at start, seen[1] the connection flag, seen[2] save-on-exit
        // after Apply, and seen[3] the option button. seen[1] is reused later for the next login's
        // flag.
        final Object[] seen = new Object[4];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            seen[0] = context.isSaveOnExit();
            // Flipping the flag makes a reset visible: if Apply puts the settings back, seen[2]
            // equals seen[0] again.
            context.setSaveOnExit(!context.isSaveOnExit());
            ConfigurationManager manager = context.getConfigurationManager();
            manager.openFrame(manager.findNodeByName("API").getId(), AppContext.getMainFrame());
            AbstractButton box = find(manager.getFrame(), "Configuration_Property0");
            seen[3] = box;
            // Returning early lets the assertion after the lambda report the missing option.
            if (box == null)
                return;
            box.doClick();
            find(manager.getFrame(), "Apply").doClick();
            seen[1] = context.getConnectionFlag();
            seen[2] = context.isSaveOnExit();
            manager.getFrame().dispose();
        });
        assertNotNull(seen[3], "no connection option on the API page");
        assertEquals(Boolean.TRUE, seen[1], "the option is not on");
        assertEquals(seen[0], seen[2], "a changed setting was not put back to its default");
        // the next login reads the saved settings
        SwingUtilities.invokeAndWait(() -> {
            AppContext next = new AppContext();
            next.setSettingsDir(context.getSettingsDir());
            next.setUserInfo(context.getUserInfo());
            next.start();
            seen[1] = next.getConnectionFlag();
        });
        assertEquals(Boolean.TRUE, seen[1], "the reset settings were not saved");
    }
}
