package jalrotor.marketvalue;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MarketValueLayoutTest {

    private static int indexOfType(MarketValueLayout layout, Class type) {
        for (int i = 0; i < layout.size(); i++) {
            if (type.isInstance(layout.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    void defaultColumnsArePlacedOnceAndTheExpandColumnLeads() {
        MarketValueLayout layout = MarketValueFactory.createLayout();
        int columns = layout.size();
        layout.initialize();
        assertEquals(columns + 1, layout.size());
        assertTrue(layout.get(0) instanceof ExpandCollapseDrillDownColumn);
        // each settings load runs it again; nothing is added twice
        layout.initialize();
        assertEquals(columns + 1, layout.size());

        // a default column missing from a saved layout comes back at its place among the defaults
        MarketValueLayout saved = MarketValueFactory.createLayout();
        int stock = indexOfType(saved, MStockValue.class);
        saved.remove(stock);
        saved.initialize();
        assertEquals(columns + 1, saved.size());
        assertEquals(stock + 1, indexOfType(saved, MStockValue.class));
        // the same when the saved layout already holds its expand column (the FX cash balance
        // column is left out of it by a Save on Market_Value_Columns)
        int fx = indexOfType(saved, MFxCashBalance.class);
        saved.remove(fx);
        saved.initialize();
        assertEquals(fx, indexOfType(saved, MFxCashBalance.class));
        assertEquals(columns + 1, saved.size());

        // a futures P&L column after the futures option value column trades places with it
        MarketValueLayout moved = MarketValueFactory.createLayout();
        int pnlAt = indexOfType(moved, MFuturesPnl.class);
        int optionAt = indexOfType(moved, MFuturesOptionValue.class);
        MFuturesPnl pnl = (MFuturesPnl) moved.get(pnlAt);
        moved.set(pnlAt, moved.get(optionAt));
        moved.set(optionAt, pnl);
        moved.initialize();
        assertEquals(pnlAt + 1, indexOfType(moved, MFuturesPnl.class));
        assertEquals(optionAt + 1, indexOfType(moved, MFuturesOptionValue.class));
        assertEquals(1, pnl.getMoveCount());
        assertEquals(columns + 1, moved.size());
    }

    @Test
    void twoMissingDefaultColumnsComeBackInTheirOwnOrder() {
        MarketValueLayout saved = MarketValueFactory.createLayout();
        int accrued = indexOfType(saved, MAccruedCash.class);
        saved.remove(accrued + 1);
        saved.remove(accrued);
        saved.initialize();
        assertEquals(accrued + 1, indexOfType(saved, MAccruedCash.class));
        assertEquals(accrued + 2, indexOfType(saved, MStockValue.class));
    }
}
