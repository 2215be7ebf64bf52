package trader.common.activity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;

import jcolumn.TradingLayoutType;

import jfix.OrderType;

import jsecdef.SecDef;

import lannovio.BookConfig;
import lannovio.DeepBookWindow2;
import lannovio.MarketDepthWindow;

import org.junit.jupiter.api.Test;

import talrenex.ExecutionFilter;

import trader.common.SummaryPanel;
import trader.common.WindowSettings;

/** The tables of a depth window's activity pane show the columns of their layouts. */
class ActivityPaneTest {

    @Test
    void theFillsTableShowsTheTradeSummaryColumns() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final int[] seen = new int[2];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            // as the depth window's activity controller makes it
            SummaryPanel panel = new SummaryPanel(context, new ExecutionFilter(), new BookConfig());
            seen[0] = TradingLayoutType.EXECUTION_SUMMARY_LAYOUT.getLayout().getColumns().size();
            seen[1] = panel.getTable().getColumnCount();
            panel.dispose();
        });
        assertTrue(seen[0] > 0);
        assertEquals(seen[0], seen[1]);
    }

    @Test
    void theOrdersTableShowsTheColumnsOfTheLayoutTheWindowGivesIt() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        SecDef def = new SecDef();
        def.setConid(917102);
        def.setSymbol("XYZ");
        def.setSecType(OrderType.STOCK);
        def.setExchange("SMART");
        def.setCurrency("USD");
        final Contract2 contract = context.getContractLookup().toContract(def);
        final int[] seen = new int[2];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            MarketDepthWindow window = new MarketDepthWindow(contract, new WindowSettings(), true);
            seen[0] = window.getLayout().getColumns().size();
            seen[1] = ((DeepBookWindow2) window.getSubscription()).getOrders().getTable().getColumnCount();
            window.getSubscription().getFrame().dispose();
        });
        assertTrue(seen[0] > 0);
        assertEquals(seen[0], seen[1]);
    }
}
