package feature.configure.plugins.generic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;

import belvalio.Settings;

import feature.configure.ConfigurationManager;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.ClientApp;

import jcolumn.Column;
import jcolumn.Layout;

import jutils.StringUtils;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The Trading_Tools pages of a tool whose settings bring editors show them and apply them to the settings. */
class ToolSettingsPagesTest {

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

    /** The configuration and main windows the test opened go, so later tests see none of them. */
    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (java.awt.Window w : java.awt.Window.getWindows())
                w.dispose();
        });
    }

    private static AppContext started() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        SwingUtilities.invokeAndWait(() -> context.start());
        return context;
    }

    /** Opens the page from the configuration window, unticks the Show row of the column at the index and presses Apply. */
    private static void hideColumn(final AppContext context, final String page, final int row) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            ConfigurationManager manager = context.getConfigurationManager();
            manager.openFrame(manager.findNodeByName(page).getId(), AppContext.getMainFrame());
            JTable table = (JTable) find(manager.getPanelHolder().getCurrentPanel(), JTable.class, null);
            assertNotNull(table, "the page shows no editor");
            assertEquals(Boolean.TRUE, table.getValueAt(row, 0));
            table.setValueAt(Boolean.FALSE, row, 0);
            ((AbstractButton) find(manager.getFrame().getContentPane(), AbstractButton.class, "Apply")).doClick();
        });
    }

    /** Rollover_options: the rollover config's layout editor (a LayoutSettingsEditor). */
    @Test
    void theRolloverOptionsPageEditsTheRolloverLayout() throws Exception {
        AppContext context = started();
        Layout layout = context.getSettings().getTraderSettings().getRolloverOptionsConfig().getDefaultLayout();
        Column first = layout.getTickerColumns().getColumn(0);
        assertTrue(first.shown());
        hideColumn(context, "Rollover_options", 0);
        assertFalse(first.shown());
    }

    /** Write_options: the write config's editor (a ConfigEditorBase), applied twice. */
    @Test
    void theWriteOptionsPageEditsTheWriteLayout() throws Exception {
        AppContext context = started();
        Layout layout = context.getSettings().getTraderSettings().getWriteOptionsConfig().getLayout();
        Column first = layout.getTickerColumns().getColumn(0);
        assertTrue(first.shown());
        hideColumn(context, "Write_options", 0);
        assertFalse(first.shown());
        // a second Apply on the same page still reaches the session's settings
        hideColumn(context, "Write_options", 1);
        assertFalse(context.getSettings().getTraderSettings().getWriteOptionsConfig().getLayout().getTickerColumns().getColumn(1).shown());
    }

    /** Yield_Optimizer holds the pages of its primary and secondary layouts. */
    @Test
    void theYieldOptimizerNodeHoldsItsTwoLayoutPages() throws Exception {
        AppContext context = started();
        assertEquals(2, ((TreeNode) context.getConfigurationManager().findNodeByName("Yield_Optimizer")).getChildCount());
    }

    /** A page added again, or under another node, is listed once, under the node it was last added to. */
    @Test
    void aPageAddedAgainOrElsewhereIsListedOnce() throws Exception {
        AppContext context = started();
        GenericConfigNode yield = (GenericConfigNode) context.getConfigurationManager().findNodeByName("Yield_Optimizer");
        GenericConfigNode page = (GenericConfigNode) yield.getChildAt(0);
        yield.addChild(page, false);
        assertEquals(2, yield.getChildCount());
        new GenericConfigNode(null, "Other").insertChild(0, page);
        assertEquals(1, yield.getChildCount());
    }

    /**
     * Settings > Load settings puts in the file's settings: the Write_options page then shows and edits those, not the
     * replaced ones. The steps are the load action's own (its file chooser is modal), as MainPageRestoreTest takes them.
     */
    @Test
    void afterLoadSettingsTheWriteOptionsPageEditsTheLoadedSettings() throws Exception {
        final AppContext context = started();
        hideColumn(context, "Write_options", 0);
        final String saved = java.nio.file.Files.createTempFile("mine", ".xml").toString();
        SwingUtilities.invokeAndWait(() -> {
            // Save settings to the file, then tick the column again and Apply
            ((ClientApp) AppContext.getMainFrame()).saveSettings(saved);
            JTable table = (JTable) find(context.getConfigurationManager().getPanelHolder().getCurrentPanel(), JTable.class, null);
            table.setValueAt(Boolean.TRUE, 0, 0);
            ((AbstractButton) find(context.getConfigurationManager().getFrame().getContentPane(), AbstractButton.class, "Apply")).doClick();
        });
        // what Load settings runs on the chosen file
        StringUtils.copyFile(saved, Settings.getSettingsFilePath(context));
        final Settings loaded = new Settings();
        assertTrue(loaded.loadDefaultSettings(context));
        SwingUtilities.invokeAndWait(() -> ((ClientApp) AppContext.getMainFrame()).applySettings(loaded));
        SwingUtilities.invokeAndWait(() -> {
            ConfigurationManager manager = context.getConfigurationManager();
            manager.openFrame(manager.findNodeByName("Write_options").getId(), AppContext.getMainFrame());
            JTable table = (JTable) find(manager.getPanelHolder().getCurrentPanel(), JTable.class, null);
            assertEquals(Boolean.FALSE, table.getValueAt(0, 0));
            table.setValueAt(Boolean.TRUE, 0, 0);
            ((AbstractButton) find(manager.getFrame().getContentPane(), AbstractButton.class, "Apply")).doClick();
        });
        assertTrue(context.getSettings() == loaded && loaded.getTraderSettings().getWriteOptionsConfig().getLayout().getTickerColumns().getColumn(0).shown());
    }
}
