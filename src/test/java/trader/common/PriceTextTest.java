/*
 * Checks text helpers of PriceHelper, ContractText and Amounts, with unset values marked by
 * Double.MAX_VALUE or NaN.
 */
package trader.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The price and value texts and the mid point that sorting and order checks use.
 */
class PriceTextTest {
    @Test
    void normalizeDropsTrailingZerosOfTheFraction() {
        // Only zeros after a decimal point are dropped, and the point goes too when none remain;
        // 100 keeps its zeros and an exponent form passes unchanged.
        assertEquals("1.25", PriceHelper.normalize("1.2500"));
        assertEquals("3", PriceHelper.normalize("3.0"));
        assertEquals("100", PriceHelper.normalize("100"));
        assertEquals("1.0E-5", PriceHelper.normalize("1.0E-5"));
        assertEquals(null, PriceHelper.normalize(null));
    }

    @Test
    void midPointNeedsBothSidesUnlessOneSidedIsAllowed() {
        // (10 + 11) / 2 = 10.5. With one side unset the result is MAX_VALUE, unless the first
        // argument allows one side, in which case the set side comes back. NaN counts as unset.
        assertEquals(10.5, ContractText.midPoint(false, 10, 11), 1e-9);
        assertEquals(Double.MAX_VALUE, ContractText.midPoint(false, 10, Double.MAX_VALUE), 0);
        assertEquals(10, ContractText.midPoint(true, 10, Double.MAX_VALUE), 0);
        assertEquals(11, ContractText.midPoint(true, Double.NaN, 11), 0);
        assertEquals(Double.MAX_VALUE, ContractText.midPoint(true, Double.NaN, Double.MAX_VALUE), 0);
        assertEquals("1,234.50", ContractText.formatValue(1234.5));
        assertEquals("0.10", Amounts.format(0.1));
    }

    @Test
    void strikesShowTheirDigitsAndRoutesNameTheirPrimaryExchangeOnlyWhenItDiffers() {
        // 102.50 loses its trailing zero; an unset strike or a NaN price prints as an empty
        // string.
        assertEquals("150", ContractText.formatStrike(null, 150));
        assertEquals("102.5", ContractText.formatStrike(null, 102.50));
        assertEquals("", ContractText.formatStrike(null, Double.MAX_VALUE));
        assertEquals("", ContractText.formatPrice(null, Double.NaN));
        assertEquals("SMART/NASDAQ", ContractText.routeText(null, "SMART", "NASDAQ"));
        assertEquals("ARCA", ContractText.routeText(null, "ARCA", "ARCA"));
        assertEquals("NYSE", ContractText.routeText(null, " ", "NYSE"));
        assertEquals("", ContractText.routeText(null, null, null));
    }
}
