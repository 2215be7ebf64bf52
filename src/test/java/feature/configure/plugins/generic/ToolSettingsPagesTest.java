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

import feature.configure.ConfigurationManager;

import jclient.AppContext;
import jclient.AppContextTest;

import jcolumn.Column;
import jcolumn.Layout;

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

    /** Opens the page from the configuration window, unticks the first column's Show row and presses Apply. */
    private static void hideFirstColumn(final AppContext context, final String page) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            ConfigurationManager manager = context.getConfigurationManager();
            manager.openFrame(manager.findNodeByName(page).getId(), AppContext.getMainFrame());
            JTable table = (JTable) find(manager.getPanelHolder().getCurrentPanel(), JTable.class, null);
            assertNotNull(table, "the page shows no editor");
            assertEquals(Boolean.TRUE, table.getValueAt(0, 0));
            table.setValueAt(Boolean.FALSE, 0, 0);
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
        hideFirstColumn(context, "Rollover_options");
        assertFalse(first.shown());
    }

    /** Write_options: the write config's editor (a ConfigEditorBase). */
    @Test
    void theWriteOptionsPageEditsTheWriteLayout() throws Exception {
        AppContext context = started();
        Layout layout = context.getSettings().getTraderSettings().getWriteOptionsConfig().getLayout();
        Column first = layout.getTickerColumns().getColumn(0);
        assertTrue(first.shown());
        hideFirstColumn(context, "Write_options");
        assertFalse(first.shown());
    }

    /** Yield_Optimizer holds the pages of its primary and secondary layouts. */
    @Test
    void theYieldOptimizerNodeHoldsItsTwoLayoutPages() throws Exception {
        AppContext context = started();
        assertEquals(2, ((TreeNode) context.getConfigurationManager().findNodeByName("Yield_Optimizer")).getChildCount());
    }
}
