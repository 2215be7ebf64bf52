/*
 * Opens a depth window and takes the first MinSizePanel in its frame as the title line. It then
 * clicks the window's Configure toolbar button and checks that the configuration manager shows the
 * page resolveKey("Market_Depth") names. Next it clicks the Show_book_data button and Apply on
 * that page and checks that the title line, visible before, is now hidden. Visibility is captured
 * on the event thread, and the assertions run on the test thread after the depth frame is
 * disposed.
 */
package lannovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import feature.configure.ConfigurationManager;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;

import org.junit.jupiter.api.Test;

import trader.common.WindowSettings;
import trader.common.tag.TagConstants;

/** The depth window's Configure opens the Market_Depth page, where Show_book_data unticked and applied hides the window's symbol title line. */
class DepthConfigurePageTest {

    /**
     * Depth-first search: each component is tested before its children, in index order, and the
     * first match wins. A null text matches any component of the type; otherwise the match is cast
     * to AbstractButton, so type must be a button class.
     */
    private static Component find(Container c, Class type, String text) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component x = c.getComponent(i);
            if (type.isInstance(x) && (text == null || text.equals(((AbstractButton) x).getText())))
                return x;
            Component f = x instanceof Container ? find((Container) x, type, text) : null;
            if (f != null)
                return f;
        }
        return null;
    }

    @Test
    void configureOpensTheMarketDepthPageWhoseShowBookDataHidesTheTitleLine() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 contract = new Contract2();
        contract.setSymbol("IBM");
        contract.setExchange("SMART");
        final MarketDepthWindow[] window = new MarketDepthWindow[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            window[0] = new MarketDepthWindow(contract, new WindowSettings(), true);
        });
        SwingUtilities.invokeAndWait(() -> { });
        final Container frame = (Container) window[0].getSubscription().getFrame();
        final Component[] title = new Component[1];
        // Index 0 holds visibility before Configure, index 1 holds visibility after Apply.
        final boolean[] shown = new boolean[2];
        final Object[] page = new Object[2];
        try {
            SwingUtilities.invokeAndWait(() -> {
                title[0] = find(frame, MinSizePanel.class, null);
                shown[0] = title[0] != null && title[0].isVisible();
                // the window's toolbar button Configure
                DeepBookWindow2.getConfigureAction((DeepBookWindow2) window[0].getSubscription()).getButton().doClick();
                ConfigurationManager manager = context.getConfigurationManager();
                page[0] = manager.getPanelHolder().getCurrentPlugin().getId();
                page[1] = manager.resolveKey("Market_Depth");
                ((AbstractButton) find(manager.getFrame(), AbstractButton.class, TagConstants.SHOW_BOOK_DATA.getText())).doClick();
                ((AbstractButton) find(manager.getFrame(), AbstractButton.class, "Apply")).doClick();
                manager.getFrame().dispose();
            });
            // Read in a separate event-thread task, so events queued by Apply are handled first.
            SwingUtilities.invokeAndWait(() -> shown[1] = title[0].isVisible());
        } finally {
            SwingUtilities.invokeAndWait(() -> window[0].getSubscription().getFrame().dispose());
        }
        assertEquals(page[1], page[0], "Configure did not open the Market_Depth page");
        assertNotNull(title[0], "no title line");
        assertTrue(shown[0], "the title line is hidden from the start");
        assertFalse(shown[1], "the title line stays after Show_book_data was unticked");
    }
}
