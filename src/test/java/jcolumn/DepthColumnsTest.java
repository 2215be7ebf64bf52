/*
 * Builds a Level II layout and, for each book side in turn, refills the contract's display book
 * with one bid and one ask, opens a MarketDepthModel on that side and compares it with a BookTable
 * built for the same side. Each model column's header must equal the table's header at the same
 * index, and the price (531) and size (532) columns must give that side's values. An empty
 * invokeAndWait after activate and after release lets work queued on the event thread run before
 * the checks and before the next side.
 */
package jcolumn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import feature.integratedticket.marketdepth.MarketDepthModel;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jtable.layout.LayoutMode;

import lannovio.BookLevel;
import lannovio.BookTable;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.order.FundamentalsView;

/** The Level II book of a market depth window: both sides show its columns, under their own headers. */
class DepthColumnsTest {

    @Test
    void bothSidesOfTheLevelIIBookShowItsColumnsUnderTheirHeaders() throws Exception {
        AppContext context = AppContext.hasInstance() ? AppContext.getInstance() : new AppContext();
        if (context.getUserInfo() == null) {
            context.setUserInfo(new UserInfo(".", "trader", false));
        }
        Contract2 contract = new Contract2();
        contract.setSymbol("IBM");
        contract.setExchange("SMART");
        Layout layout = BaseColumnDefinition.LEVEL_II_LAYOUT.createLayout();
        // Without column 531 the price branch below would never run, and the loop would pass
        // without checking a price.
        assertTrue(layout.hasColumn(531));

        // as OneSideBookPanel makes them: side '2' the bids in order, side '1' the asks mirrored
        char[] sides = {'2', '1'};
        // Index 0 is side '2' (bids: 10.00 at 300) and index 1 is side '1' (asks: 1234.5 at 100),
        // so prices show three decimals and a thousands separator.
        String[] prices = {"10.000", "1,234.500"};
        int[] sizes = {300, 100};
        for (int s = 0; s < sides.length; s++) {
            boolean ask = sides[s] == '1';
            // a released model's record gives up its depth and clears its book: each side fills it anew
            contract.getDeepRecord().clear();
            contract.getDeepRecord().getDisplayBook().getBids().addRowAt(0, new BookLevel(0, 10.00, 300, "A", false));
            contract.getDeepRecord().getDisplayBook().getAsks().addRowAt(0, new BookLevel(1, 1234.5, 100, "B", false));
            // The BookTable gives the expected headers: ASK mode for side '1', BID mode for side
            // '2'.
            BookTable columns = new BookTable(layout, ask ? LayoutMode.ASK : LayoutMode.BID, ask, true);
            MarketDepthModel model = new MarketDepthModel(() -> contract, null, null, null, null, layout, sides[s], ask,
                    FundamentalsView.DEFAULT, null);
            model.activate();
            SwingUtilities.invokeAndWait(() -> { });
            // Each side holds exactly one level, so the model has one row.
            assertEquals(1, model.getRowCount());
            assertEquals(layout.getColumnCount(), columns.getColumnCount());
            RowContext row = model.getRow(0);
            for (int i = 0; i < columns.getColumnCount(); i++) {
                Column column = (Column) model.getColumn(i, 0);
                assertEquals(columns.getColumn(i).getHeaderValue(), column.getHeaderText());
                if (column.getId() == 531) {
                    assertEquals(prices[s], column.getValue(row));
                } else if (column.getId() == 532) {
                    assertEquals(Integer.valueOf(sizes[s]), column.getValue(row));
                }
            }
            model.release();
            SwingUtilities.invokeAndWait(() -> { });
        }
    }
}
