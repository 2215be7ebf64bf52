/*
 * Checks that the book trader's button-configure action opens the configuration window at the
 * market depth page. It also checks that unchecking show-book-data and applying changes the live
 * config and survives a save. The save is read by a second AppContext given the same settings
 * directory and user. Values are collected into a shared array on the event thread and asserted
 * afterwards on the test thread.
 */
package trader.configuration.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import feature.configure.ConfigurationManager;

import jclient.AppContext;
import jclient.AppContextTest;

import lannovio.BookConfig;

import trader.common.tag.TagConstants;

class TraderConfigTest {

    /**
     * Unlike a plain depth-first walk, this tests each child before descending into it, so an
     * outer match wins over an inner one; it returns null when nothing matches.
     */
    private static AbstractButton find(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
                return (AbstractButton) child;
            AbstractButton found = child instanceof Container ? find((Container) child, text) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    /** The depth window's Buttons_title button: the configuration opens at the tool's page (the window following Apply: lannovio.DepthConfigurePageTest). */
    private static ConfigurationManager openDepthPage(AppContext context) {
        // The action is fetched by the BUTTONS_TITLE key and fired with a null event.
        context.getSettings().getTraderSettings().getBookTraderConfig()
                .createAction(TagConstants.BUTTONS_TITLE.getKey()).actionPerformed(null);
        return context.getConfigurationManager();
    }

    @Test
    void theButtonsPanelsConfigureButtonOpensTheToolsPageWhoseApplyReachesTheNextSession() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Object[] seen = new Object[4];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            BookConfig config = context.getSettings().getTraderSettings().getBookTraderConfig();
            ConfigurationManager manager = openDepthPage(context);
            // The key resolved for market depth must equal the id of the page the window opened
            // on; the two are compared after the block.
            seen[0] = manager.resolveKey("Market_Depth");
            seen[1] = manager.getPanelHolder().getCurrentPlugin().getId();
            // A single click is expected to yield false, so this relies on the box starting
            // checked on a fresh context.
            find(manager.getFrame(), TagConstants.SHOW_BOOK_DATA.getText()).doClick();
            find(manager.getFrame(), "Apply").doClick();
            // Read only after Apply, showing that Apply, not the click, writes the value into the
            // live config.
            seen[2] = config.isShowBookData();
            manager.getFrame().dispose();
            // the session's settings are saved to the user's file, and the next login reads them
            context.saveSettings(null);
        });
        SwingUtilities.invokeAndWait(() -> {
            // A fresh context pointed at the same directory and user, so its start reads the file
            // saved just above.
            AppContext next = new AppContext();
            next.setSettingsDir(context.getSettingsDir());
            next.setUserInfo(context.getUserInfo());
            next.start();
            ConfigurationManager manager = openDepthPage(next);
            seen[3] = find(manager.getFrame(), TagConstants.SHOW_BOOK_DATA.getText()).isSelected();
            manager.getFrame().dispose();
        });
        assertEquals(seen[0], seen[1]);
        assertEquals(Boolean.FALSE, seen[2]);
        assertEquals(Boolean.FALSE, seen[3], "the page of the next session shows the saved setting");
    }
}
