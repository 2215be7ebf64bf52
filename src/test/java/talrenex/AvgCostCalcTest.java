package talrenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jalrotor.position.OpeningPosition;

import org.junit.jupiter.api.Test;

class AvgCostCalcTest {
    private static Trade trade(String id, int qty, double price, double commission) {
        return new Trade(new ExecKey(id, 1L), null, 1L, qty, price, "X", new Commission(commission, "USD"),
                Double.MAX_VALUE);
    }

    @Test
    void averageCostFollowsOpeningAddingClosingAndReversing() {
        // long 100 from the opening position, which cost 1000 in all
        AvgCostCalc calc = new AvgCostCalc(new EcData(1, 1), new OpeningPosition(7, 100, 1000));
        assertEquals(10.0, calc.getAvgCost(), 1e-9);

        // adding 50 at 12 weights the average by position: (1000 + 600) / 150
        calc.recordTrade(trade("a", 50, 12, 0));
        assertEquals(1600.0 / 150, calc.getAvgCost(), 1e-9);

        // a commission on an added trade is spread over the position
        calc.applyTrade(trade("a", 50, 12, 15));
        assertEquals(1600.0 / 150 + 0.1, calc.getAvgCost(), 1e-9);

        // a closing trade that leaves a long position keeps the average
        double before = calc.getAvgCost();
        calc.recordTrade(trade("b", -50, 20, 0));
        assertEquals(before, calc.getAvgCost(), 1e-9);
        assertFalse(Double.isNaN(calc.getValue()));

        // selling 150 from long 100 closes it and opens short 50 at the trade's price
        calc.recordTrade(trade("c", -150, 15, 0));
        assertEquals(15.0, calc.getAvgCost(), 1e-9);

        // a correction of the last trade with another exec id is refused
        assertFalse(calc.updateSameTrade(trade("x", -150, 15, 0)));
        // the same exec id with a size that still reverses is taken in
        assertTrue(calc.updateSameTrade(trade("c", -160, 16, 0)));
        assertEquals(16.0, calc.getAvgCost(), 1e-9);
    }

    @Test
    void closePriceReplacesTheAverageAndSkipsTheNextCommission() {
        AvgCostCalc calc = new AvgCostCalc(new EcData(1, 100), new OpeningPosition(7, 10, 5000));
        calc.setClosePrice(52);
        calc.applyTrade(trade("a", 10, 50, 20));
        assertEquals(52.0, calc.getAvgCost(), 1e-9);
        // an unknown close price is ignored
        calc.setClosePrice(Double.MAX_VALUE);
        assertEquals(52.0, calc.getAvgCost(), 1e-9);
    }
}
