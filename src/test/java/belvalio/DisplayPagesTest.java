package belvalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import feature.configure.ConfigurationManager;

import jclient.AppContext;
import jclient.AppContextTest;

import jtable.basic.ManagerContext;

import org.junit.jupiter.api.Test;

/** The Display pages of the configuration window edit the display settings that the tables and option rows are drawn by. */
class DisplayPagesTest {

    private static void collect(Container c, List found) {
        for (Component child : c.getComponents()) {
            if (child instanceof JCheckBox || child instanceof JButton)
                found.add(child);
            else if (child instanceof Container)
                collect((Container) child, found);
        }
    }

    private static AbstractButton button(Container c, String text) {
        List found = new ArrayList();
        collect(c, found);
        for (Object b : found)
            if (text.equals(((AbstractButton) b).getText()))
                return (AbstractButton) b;
        return null;
    }

    /**
     * Opens the page from the configuration window, sets its check box whose text holds the given words and
     * presses the window's button that applies the changes and closes it (Save); gives the page's check boxes and buttons.
     */
    private static List setAndApply(final AppContext context, final String page, final String label, final boolean on)
            throws Exception {
        final List rows = new ArrayList();
        SwingUtilities.invokeAndWait(() -> {
            ConfigurationManager manager = context.getConfigurationManager();
            manager.openFrame(manager.findNodeByName(page).getId(), AppContext.getMainFrame());
            collect(manager.getPanelHolder().getCurrentPanel(), rows);
            for (Object row : rows)
                if (((AbstractButton) row).getText().contains(label))
                    ((JCheckBox) row).setSelected(on);
            AbstractButton save = button(manager.getFrame().getContentPane(), "Save");
            assertNotNull(save, "no Save button");
            save.doClick();
        });
        return rows;
    }

    private static AppContext started() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        SwingUtilities.invokeAndWait(() -> context.start());
        return context;
    }

    /** Display > Settings: the colour options are the switch and colours jcolumn.ColorCode paints option rows by. */
    @Test
    void theColourOptionsPageShowsAndSetsTheColoursOptionRowsArePaintedIn() throws Exception {
        AppContext context = started();
        UISettings display = context.getSettings().getUiSettings();
        assertFalse(display.getColorOptions());
        List rows = setAndApply(context, "Settings", "Color_options", true);
        int i = 0;
        while (!((AbstractButton) rows.get(i)).getText().contains("Color_options"))
            i++;
        assertEquals(display.getInTheMoneyColor(), ((JButton) rows.get(i + 1)).getBackground());
        assertEquals(display.getOutOfTheMoneyColor(), ((JButton) rows.get(i + 2)).getBackground());
        assertTrue(context.getSettings().getUiSettings().getColorOptions());
    }

    /** Display > Style: Show grid lines unticked turns the grid of the program's tables off. */
    @Test
    void theStylePagesGridLinesOptionShowsTheTablesGrid() throws Exception {
        AppContext context = started();
        setAndApply(context, "Style", "grid_lines", false);
        assertFalse(context.getSettings().getUiSettings().getDisplayTableGridLines());
        assertFalse(ManagerContext.isGridShown());
    }
}
