package trader.common;

import static org.junit.jupiter.api.Assertions.assertTrue;

import jmarketrules.MarketRule;

import org.junit.jupiter.api.Test;

class PriceHelperTest {

    @Test
    void pricesOnATickOrWithoutARuleNeedNoConfirmation() {
        MarketRule nickels = new MarketRule(1, new double[] { 0 }, new double[] { 0.05 });
        // on-tick prices whose binary value is not exact still count as on the tick
        assertTrue(PriceHelper.confirmRounding(0.15, nickels, null));
        assertTrue(PriceHelper.confirmRounding(100.35, nickels, null));
        assertTrue(PriceHelper.confirmRounding(0.3, MarketRule.DEFAULT, null));
        // the unset price and a missing rule are not checked
        assertTrue(PriceHelper.confirmRounding(Double.MAX_VALUE, nickels, null));
        assertTrue(PriceHelper.confirmRounding(1.27, null, null));
    }
}
