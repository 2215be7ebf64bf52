/*
 * Checks that a combo display with a price factor of 2 shows a price of 600 as "1200.00" and
 * parses that text back to 600, and that a factor of 0.4 shows a size of 3 as 7.5 combos, written
 * "7.50".
 */
package feature.market;

import static org.junit.jupiter.api.Assertions.assertEquals;

import jfix.OrderType;
import jmarketrules.MarketRule;

import org.junit.jupiter.api.Test;

class FactorComboDisplayTest {

    @Test
    void aScaledPriceOfAThousandOrMoreReadsBackAndAFractionalFactorKeepsTheSizesFraction() throws Exception {
        FactorComboDisplay display = new FactorComboDisplay(2.0, false, OrderType.COMBO, "SPREAD");
        MarketRule cents = new MarketRule(1, new double[] { 0 }, new double[] { 0.01 });
        String shown = display.formatPrice(600.0, cents);
        assertEquals("1200.00", shown);
        assertEquals(600.0, display.parseNumberChecked(shown, true, cents).doubleValue(), 1e-9);
        // factor 0.4: a size of three shows as 7.5 combos
        assertEquals("7.50", new FactorComboDisplay(0.4, false, OrderType.COMBO, "SPREAD").formatSize(3));
    }
}
