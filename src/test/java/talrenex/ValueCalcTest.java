package talrenex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ValueCalcTest {
    @Test
    void unrealizedFollowsThePriceWhenTheOpeningPositionHasNoPriceSource() {
        // 100 held for 1000, 50 of them the opening position at 9 (450): the other 50 cost 550
        ValueCalc calc = new ValueCalc(100, 1000, 10, 50, 9, new EcData(1, 1));
        assertEquals(50.0, calc.getUnrealized(12), 1e-9);
    }
}
