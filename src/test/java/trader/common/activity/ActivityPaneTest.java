/*
 * Builds a market-depth window on a fresh context and compares the column counts of its activity
 * pane's tabs with the layouts they show. The four counts are collected on the event thread into
 * an array and checked after the task ends.
 */
package trader.common.activity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;

import jcolumn.TradingLayoutType;

import lannovio.MarketDepthWindow;

import org.junit.jupiter.api.Test;

import trader.common.WindowSettings;
import trader.common.tag.TagConstants;

/** The tabs of a depth window's activity pane show the columns of their layouts. */
class ActivityPaneTest {

    /**
     * Depth-first search that checks the component itself before its children and returns the
     * first instance of the type, or null.
     */
    private static Component find(Component c, Class type) {
        if (type.isInstance(c))
            return c;
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) {
                Component found = find(child, type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * Column count of the first JTable inside the tab with the given title.
     */
    private static int columnsOfTab(ActivityView pane, String title) {
        return ((JTable) find(pane.getComponentAt(pane.indexOfTab(title)), JTable.class)).getColumnCount();
    }

    @Test
    void theDepthWindowsOrdersTabShowsTheWindowsOrderColumnsAndItsFillsTabTheTradeSummaryLayout() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 contract = new Contract2();
        contract.setSymbol("XYZ");
        contract.setExchange("SMART");
        final int[] seen = new int[4];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            // as Market Depth opens it from a ticker's menu
            MarketDepthWindow window = new MarketDepthWindow(contract, new WindowSettings(), true);
            // The pane is looked up inside the frame the window's subscription owns.
            ActivityView pane = (ActivityView) find(window.getSubscription().getFrame(), ActivityView.class);
            seen[0] = window.getLayout().getOrderColumns().size();
            seen[1] = columnsOfTab(pane, TagConstants.ORDERS_TITLE.getTitle());
            // the layout the TradeSummaryLayout page of the configuration edits
            seen[2] = TradingLayoutType.EXECUTION_SUMMARY_LAYOUT.getLayout().getColumns().size();
            seen[3] = columnsOfTab(pane, TagConstants.PORTFOLIO_TITLE.getTitle());
            // Disposes the frame so it does not stay among open windows for later tests.
            window.getSubscription().getFrame().dispose();
        });
        // Requiring nonzero layout sizes keeps the equality checks from passing on two empty
        // tables.
        assertTrue(seen[0] > 0 && seen[2] > 0);
        assertEquals(seen[0], seen[1]);
        assertEquals(seen[2], seen[3]);
    }
}
