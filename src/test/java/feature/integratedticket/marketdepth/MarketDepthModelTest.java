package feature.integratedticket.marketdepth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.DeepRecord;
import jclient.RecObservable;

import lannovio.BookLevel;
import lannovio.BookSide;

import org.junit.jupiter.api.Test;

import trader.order.FundamentalsView;

/** One side of a market depth window: its rows follow the contract's depth book. */
class MarketDepthModelTest {

    private static void push(DeepRecord record) throws Exception {
        record.notifyObservers(RecObservable.Scope.ALL, DeepRecord.REQUEST_REFRESH);
        SwingUtilities.invokeAndWait(() -> { });
    }

    @Test
    void rowsFollowTheBookSideAsLevelsOrAsQuotes() throws Exception {
        AppContextTest.freshContext();
        Contract2 contract = new Contract2();
        contract.setSymbol("IBM");
        contract.setExchange("SMART");
        DeepRecord record = contract.getDeepRecord();
        BookSide bids = record.getDisplayBook().getBids();
        bids.addRowAt(0, new BookLevel(0, 10.00, 300, "A", false));
        bids.addRowAt(1, new BookLevel(1, 10.00, 200, "B", false));
        bids.addRowAt(2, new BookLevel(2, 9.99, 0, "C", false));
        bids.addRowAt(3, new BookLevel(3, 9.98, 500, "D", false));
        record.getDisplayBook().getAsks().addRowAt(0, new BookLevel(4, 10.01, 100, "E", false));

        // the bid side ('2'): the quotes of one price make one level, a quote without size is left out
        MarketDepthModel model = new MarketDepthModel(() -> contract, null, null, null, null, null, '2', false,
                FundamentalsView.DEFAULT, null);
        model.activate();
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(2, model.getRowCount());
        MarketDepthModel.PriceLevel best = (MarketDepthModel.PriceLevel) model.getRow(0);
        assertEquals(10.00, best.getValue());
        assertEquals(500, best.getSize());
        assertEquals(9.98, ((DepthLevel) model.getRow(1)).getValue());

        // in detail each quote is a row; a book update reaches the table
        model.setDepthDetail(true);
        assertEquals(3, model.getRowCount());
        bids.removeRowAt(0);
        push(record);
        assertEquals(2, model.getRowCount());
        DepthRow first = (DepthRow) model.getRow(0);
        assertEquals(10.00, first.getPrice());
        assertEquals(200, first.getSize());

        // the ask side ('1') shows the asks; a released model no longer follows the record
        MarketDepthModel asks = new MarketDepthModel(() -> contract, null, null, null, null, null, '1', true,
                FundamentalsView.DEFAULT, null);
        asks.activate();
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(1, asks.getRowCount());
        assertEquals(10.01, ((DepthLevel) asks.getRow(0)).getValue());
        asks.release();
        model.release();
        record.getDisplayBook().getAsks().clear();
        push(record);
        assertEquals(1, asks.getRowCount());
        assertTrue(record.getObserverCount() == 0);
    }
}
