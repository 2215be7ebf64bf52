package belvalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import feature.configure.panels.custom.driver_panels.ColorOptionsPanel;
import feature.configure.panels.custom.driver_panels.StyleSettingsPanel;
import feature.configure.panels.generic.ConfigPanel;

import jclient.AppContext;
import jclient.AppContextTest;

import jtable.basic.ManagerContext;

import org.junit.jupiter.api.Test;

/** The Display pages edit the display settings that the tables and option rows are drawn by. */
class DisplayPagesTest {

    private static void collect(Container c, List found) {
        for (Component child : c.getComponents()) {
            if (child instanceof JCheckBox || child instanceof JButton)
                found.add(child);
            else if (child instanceof Container)
                collect((Container) child, found);
        }
    }

    /** Opens the page, ticks its check box whose text holds the given words, and applies it; gives the page's buttons. */
    private static List tickAndApply(final ConfigPanel page, final String label) throws Exception {
        final List rows = new ArrayList();
        SwingUtilities.invokeAndWait(() -> {
            page.refresh();
            collect(page, rows);
            for (Object row : rows)
                if (((AbstractButton) row).getText().contains(label))
                    ((JCheckBox) row).setSelected(true);
            // what Apply does
            try {
                page.applyChanges(true);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        return rows;
    }

    /** Display > Settings: the colour options are the switch and colours jcolumn.ColorCode paints option rows by. */
    @Test
    void theColourOptionsPageShowsAndSetsTheColoursOptionRowsArePaintedIn() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final ColorOptionsPanel[] page = new ColorOptionsPanel[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            page[0] = new ColorOptionsPanel();
        });
        UISettings display = context.getSettings().getUiSettings();
        assertFalse(display.getColorOptions());
        List rows = tickAndApply(page[0], "Color_options");
        assertEquals(3, rows.size());
        assertEquals(display.getInTheMoneyColor(), ((JButton) rows.get(1)).getBackground());
        assertEquals(display.getOutOfTheMoneyColor(), ((JButton) rows.get(2)).getBackground());
        assertTrue(display.getColorOptions());
    }

    /** Display > Style: Show grid lines turns on the grid of the program's tables. */
    @Test
    void theStylePagesGridLinesOptionShowsTheTablesGrid() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final StyleSettingsPanel[] page = new StyleSettingsPanel[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            page[0] = new StyleSettingsPanel();
        });
        assertFalse(ManagerContext.isGridShown());
        tickAndApply(page[0], "grid_lines");
        assertTrue(context.getSettings().getUiSettings().getDisplayTableGridLines());
        assertTrue(ManagerContext.isGridShown());
    }
}
