package jalrorio.strategy;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jalrorio.ChoiceParam;
import jfix.OrderType;
import jsecdef.SecDef;
import optionmodel.Expiry;

class SyntheticStrategyTest {

    private static final StrategyForm STOCK_AND_OPTION = new StrategyForm(OrderType.OPTION, 2);

    private static SecDef leg(OrderType type, char right) {
        SecDef leg = new SecDef();
        leg.setSecType(type);
        leg.setRight(right);
        return leg;
    }

    @Test
    void stockLegGoesFirstAndTheRightPicksCallOrPut() {
        SecDef stock = leg(OrderType.STOCK, ' ');
        SecDef call = leg(OrderType.OPTION, '0');
        SecDef put = leg(OrderType.OPTION, '1');
        SyntheticCallStrategy callStrategy = new SyntheticCallStrategy(STOCK_AND_OPTION, 1);
        SyntheticPutStrategy putStrategy = new SyntheticPutStrategy(STOCK_AND_OPTION, 2);

        SecDef[] combo = new SecDef[2];
        double[] ratios = new double[2];
        assertTrue(callStrategy.matchLegs(new SecDef[] {call, stock}, combo, new Expiry[1], ratios));
        assertSame(stock, combo[0]);
        assertSame(call, combo[1]);
        assertArrayEquals(new double[] {100, 1}, ratios);

        combo = new SecDef[2];
        ratios = new double[2];
        assertTrue(putStrategy.matchLegs(new SecDef[] {stock, put}, combo, new Expiry[1], ratios));
        assertSame(stock, combo[0]);
        assertSame(put, combo[1]);
        assertArrayEquals(new double[] {-100, 1}, ratios);

        // a put is no synthetic call, a call no synthetic put, and three legs match neither
        assertFalse(callStrategy.matchLegs(new SecDef[] {stock, put}, new SecDef[2], new Expiry[1], new double[2]));
        assertFalse(putStrategy.matchLegs(new SecDef[] {call, stock}, new SecDef[2], new Expiry[1], new double[2]));
        assertFalse(callStrategy.matchLegs(new SecDef[] {stock, call, call}, new SecDef[3], new Expiry[1], new double[3]));
    }

    @Test
    void soldLegsTakeNegativeRatios() {
        String[] sides = {BaseStrategy.BUY, BaseStrategy.SELL};
        assertEquals(100.0, BaseStrategy.makeLegRatio(Integer.valueOf(100), new ChoiceParam(sides, BaseStrategy.BUY)));
        assertEquals(-2.0, BaseStrategy.makeLegRatio(Double.valueOf(2), new ChoiceParam(sides, BaseStrategy.SELL)));
    }
}
