package norveza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jclient.Contract2;
import jclient.MarketData;

import org.junit.jupiter.api.Test;

/** The click trader's price ladder: where it centres and when it moves. */
class ClickTraderModelTest {

    private static double price(ClickTraderModel model, int row) {
        return ((Double) model.getRow(row)).doubleValue();
    }

    @Test
    void theLadderCentresOnTheLastPriceOrTheMidpointAndFollowsThePrice() {
        Contract2 contract = new Contract2();
        MarketData md = contract.getMarket();
        md.setMinTick(0.05);
        ClickTraderController controller = new ClickTraderController(contract);
        ClickTraderModel model = controller.getTableModel();

        // no price yet: nothing to centre on
        controller.onCenter();
        assertEquals(0, model.getRowCount());

        // bid and ask without a last trade: the midpoint, rounded to the tick
        md.setBidPrice(9.90);
        md.setAskPrice(10.02);
        model.refresh();
        assertEquals(9.95, model.getCenter(), 1e-9);
        assertEquals(2 * ClickTraderModel.LEVELS + 1, model.getRowCount());
        assertEquals(9.95 + ClickTraderModel.LEVELS * 0.05, price(model, 0), 1e-9);
        assertEquals(9.95 - ClickTraderModel.LEVELS * 0.05, price(model, model.getRowCount() - 1), 1e-9);

        // a last trade wins over the midpoint; inside the ladder the rows stay where they are
        md.setLastPrice(10.52);
        ClickTraderController.refreshState(controller);
        assertEquals(9.95, model.getCenter(), 1e-9);
        assertTrue(model.isShown(10.52));

        // held refreshes (pointer over the ladder) keep it still even when the price leaves it
        md.setLastPrice(12.03);
        model.setRefreshEnabled(false);
        ClickTraderController.refreshState(controller);
        assertEquals(9.95, model.getCenter(), 1e-9);

        // released, the ladder follows the price; the user's centre works at any time
        model.setRefreshEnabled(true);
        ClickTraderController.refreshState(controller);
        assertEquals(12.05, model.getCenter(), 1e-9);
        md.setLastPrice(11.00);
        model.setRefreshEnabled(false);
        controller.onCenter();
        assertEquals(11.00, model.getCenter(), 1e-9);
    }
}
