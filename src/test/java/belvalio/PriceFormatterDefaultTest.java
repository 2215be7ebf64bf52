package belvalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.text.ParseException;

import jmarketrules.MarketRule;

import org.junit.jupiter.api.Test;

import trader.common.PriceFormatException;

class PriceFormatterDefaultTest {

    private final IPriceFormatter fmt = IPriceFormatter.DEFAULT;
    private final MarketRule nickel = new MarketRule(1, new double[] { 0 }, new double[] { 0.05 });

    @Test
    void ticksAreEnforcedOnlyWhenStrict() throws Exception {
        assertEquals(1.05, fmt.adjustPrice(1.04, false, nickel), 1e-9);
        assertEquals(1.05, fmt.adjustPrice(1.05, true, nickel), 1e-9);
        assertThrows(PriceFormatException.class, () -> fmt.adjustPrice(1.04, true, nickel));
        // without a rule the default rule's cent grid applies
        assertEquals(1.23, fmt.snapToTick(1.234, null), 1e-9);
    }

    @Test
    void parsingChecksTheGridForPricesOnly() throws Exception {
        assertEquals(1.04, fmt.parseNumberChecked("1.04", false, nickel).doubleValue(), 1e-9);
        assertThrows(PriceFormatException.class, () -> fmt.parseNumberChecked("1.04", true, nickel));
        assertThrows(ParseException.class, () -> fmt.parseNumber("abc", nickel));
    }
}
