/*
 * Ticks rows on Configuration pages through tick, which opens a page by node name, clicks the
 * row's button and Apply, and closes the frame. The first test ticks one Display row and one
 * Order_Settings row, checks both settings in the session, saves, and reads them back from a
 * second context on the same directory and user. The second test checks that Show_arbitrage_meter
 * turns on the analytics setting and leaves instant basket removal false. The work runs inside
 * invokeAndWait, and results come out through seen.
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

/** Configuration's Display and Order_Settings pages: a row ticked and applied is the saved setting the next login reads. */
class DisplayAndOrderPagesTest {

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

    /**
     * Returns false without clicking when the row is missing, and that path leaves the frame open.
     * The Apply button must exist, because the search result is clicked without a null check.
     */
    private static boolean tick(AppContext context, String page, String row) {
        ConfigurationManager manager = context.getConfigurationManager();
        manager.openFrame(manager.findNodeByName(page).getId(), AppContext.getMainFrame());
        AbstractButton box = find(manager.getFrame(), row);
        if (box == null)
            return false;
        box.doClick();
        find(manager.getFrame(), "Apply").doClick();
        manager.getFrame().dispose();
        return true;
    }

    @Test
    void rowsTickedOnTheDisplayAndOrderPagesAreSaved() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // seen[0] and seen[1] record whether each row was found, seen[2] and seen[3] the session
        // values, and seen[4] and seen[5] the values the next login reads.
        final Object[] seen = new Object[6];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            seen[0] = tick(context, "Display", "Configuration_Property28");
            seen[1] = tick(context, "Order_Settings", "Configuration_Property6");
            seen[2] = context.getSettings().getUiSettings().isCombosSpreads();
            seen[3] = context.getSettings().getOrderSettings().isConfigurationProperty6();
            // Saving after both pages lets the next context read both values from one file.
            context.saveSettings(null);
        });
        assertEquals(Boolean.TRUE, seen[0], "no Configuration_Property28 row on the Display page");
        assertEquals(Boolean.TRUE, seen[1], "no Configuration_Property6 row on the Order_Settings page");
        assertEquals(Boolean.TRUE, seen[2]);
        assertEquals(Boolean.TRUE, seen[3]);
        SwingUtilities.invokeAndWait(() -> {
            // Sharing the settings directory and user info lets this context read the file saved
            // above, as the next login would.
            AppContext next = new AppContext();
            next.setSettingsDir(context.getSettingsDir());
            next.setUserInfo(context.getUserInfo());
            next.start();
            seen[4] = next.getSettings().getUiSettings().isCombosSpreads();
            seen[5] = next.getSettings().getOrderSettings().isConfigurationProperty6();
        });
        assertNotNull(seen[4]);
        assertEquals(Boolean.TRUE, seen[4], "the display row was not saved");
        assertEquals(Boolean.TRUE, seen[5], "the order row was not saved");
    }

    /** The Display page's Show_arbitrage_meter row sets the arbitrage meter, not the basket removal. */
    @Test
    void theArbitrageMeterRowSetsTheArbitrageMeter() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Object[] seen = new Object[3];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            seen[0] = tick(context, "Display", "Show_arbitrage_meter");
            seen[1] = context.getSettings().getAnalyticsSettings().isArbitrageMeter();
            // Read in the same session, the basket removal flag must stay false, which shows the
            // arbitrage row left it alone.
            seen[2] = context.getSettings().getOrderSettings().isInstantBasketRemoval();
        });
        assertEquals(Boolean.TRUE, seen[0], "no Show_arbitrage_meter row on the Display page");
        assertEquals(Boolean.TRUE, seen[1]);
        assertEquals(Boolean.FALSE, seen[2]);
    }
}
