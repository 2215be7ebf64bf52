package lannovio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;

import org.junit.jupiter.api.Test;

import trader.common.WindowSettings;

/** A column deleted from the depth window's book (its header menu's Delete) leaves the header as it leaves the rows, on both sides. */
class BookColumnDeleteTest {

    @Test
    void aColumnDeletedFromTheBookLeavesItsHeaderAndItsCellsOnBothSides() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 contract = new Contract2();
        contract.setSymbol("IBM");
        contract.setExchange("SMART"); // without one, the depth record (jclient.DeepRecord) throws before the ask side is bound
        final MarketDepthWindow[] window = new MarketDepthWindow[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            window[0] = new MarketDepthWindow(contract, new WindowSettings(), true);
        });
        SwingUtilities.invokeAndWait(() -> { });
        final OneSideBookTable bids = (OneSideBookTable) window[0].getSubscription().getBookPanel().getBidTable();
        final OneSideBookTable asks = window[0].getSubscription().getBookPanel().getAskTable();
        try {
            SwingUtilities.invokeAndWait(() -> {
                int columns = bids.getColumnCount();
                // what the Delete item hands the table's layout (trader.common.data.table.ColumnLayoutListener)
                bids.columnLayout().removeColumn((jcolumn.Column) bids.columnLayout().getBidColumns().getColumn(1));
                assertEquals(columns - 1, bids.getColumnCount());
                assertEquals(bids.getModel().getColumnCount(), bids.getColumnCount());
                // the ask side (mirrored) follows too: each cell reads the column its header shows
                assertEquals(asks.getModel().getColumnCount(), asks.getColumnCount());
                for (int i = 0; i < asks.getColumnCount(); i++) {
                    assertEquals(asks.getColumnModel().getColumn(i).getHeaderValue(),
                            asks.getModel().getColumnName(asks.convertColumnIndexToModel(i)));
                }
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> window[0].getSubscription().getFrame().dispose());
        }
    }
}
