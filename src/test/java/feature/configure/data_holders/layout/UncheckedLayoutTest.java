/*
 * Unchecks the OptTrader layout on the OtherLayouts page, applies, and saves the settings to a
 * temporary file. It then repeats Load settings: the file is copied over the context's settings
 * path, loaded into a new Settings, and applied on the event thread. Reopening the page must still
 * show no OptTrader node. The finally block disposes every window and deletes the temporary file,
 * even when an assertion fails.
 */
package feature.configure.data_holders.layout;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import belvalio.Settings;

import feature.configure.ConfigurationManager;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.ClientApp;

import jcolumn.Layout;

import jutils.StringUtils;

import org.junit.jupiter.api.Test;

/** A layout unchecked on the OtherLayouts page stays without its page after Save settings and Load settings. */
class UncheckedLayoutTest {
    /**
     * Path of the OtherLayouts page in the configuration tree, with '#' between parts. A layout's
     * page node is this path plus '#' and the layout name.
     */
    private static final String PAGE = "Configuration#Trading_Tools#TradingWindow#OtherLayouts";

    /**
     * Type-only search: passing a null text makes any component of the type match.
     */
    private static Component find(Container c, Class type) {
        return find(c, type, null);
    }

    /**
     * Searches depth-first for the first component of the type. When text is given, the candidate
     * is cast to AbstractButton to read its text.
     */
    private static Component find(Container c, Class type, String text) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText())))
                return child;
            if (child instanceof Container) {
                Component found = find((Container) child, type, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    @Test
    void anUncheckedLayoutKeepsNoPageAfterSaveAndLoadSettings() throws Exception {
        // the click's event class is made off the event thread, before the windows keep the toolkit busy
        new MouseEvent(new JList(), MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, 1, false, 1);
        final AppContext context = AppContextTest.freshContext();
        final String saved = Files.createTempFile("layouts", ".xml").toString();
        try {
            SwingUtilities.invokeAndWait(() -> {
                context.start();
                ConfigurationManager manager = context.getConfigurationManager();
                manager.openFrame(PAGE, AppContext.getMainFrame());
                // The OptTrader page must exist before the click, so the null check after it shows
                // the click removed the page.
                assertNotNull(manager.findNodeByPath(PAGE + "#OptTrader"));
                JList list = (JList) find(manager.getPanelHolder().getCurrentPanel(), JList.class);
                // OptTrader must be in the list model, because this walk has no upper bound.
                int index = 0;
                while (!"OptTrader".equals(((Layout) list.getModel().getElementAt(index)).getName()))
                    index++;
                Rectangle cell = list.getCellBounds(index, index);
                // The click lands 5 pixels right of and 3 pixels below the cell's top-left corner,
                // so it hits that row. It must remove the page before Apply is pressed.
                list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, cell.x + 5, cell.y + 3, 1, false, 1));
                assertNull(manager.findNodeByPath(PAGE + "#OptTrader"));
                ((AbstractButton) find(manager.getFrame(), AbstractButton.class, "Apply")).doClick();
                manager.getFrame().dispose();
                ((ClientApp) AppContext.getMainFrame()).saveSettings(saved);
            });
            // what Load settings runs on the chosen file
            StringUtils.copyFile(saved, Settings.getSettingsFilePath(context));
            // A fresh Settings reads the copied file through loadDefaultSettings, which must
            // report success.
            final Settings loaded = new Settings();
            assertTrue(loaded.loadDefaultSettings(context));
            SwingUtilities.invokeAndWait(() -> {
                ((ClientApp) AppContext.getMainFrame()).applySettings(loaded);
            });
            SwingUtilities.invokeAndWait(() -> {
                // Reopens the page after the loaded settings are applied; OptTrader must still
                // have no node.
                ConfigurationManager manager = context.getConfigurationManager();
                manager.openFrame(PAGE, AppContext.getMainFrame());
                assertNull(manager.findNodeByPath(PAGE + "#OptTrader"), "the unchecked layout is still off");
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    w.dispose();
            });
            Files.deleteIfExists(java.nio.file.Paths.get(saved));
        }
    }
}
