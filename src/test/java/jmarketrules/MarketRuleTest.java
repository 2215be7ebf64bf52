/*
 * Checks a MarketRule built from two arrays paired by index, range lower bounds and the increment
 * for each, against expected increments, rounding, validation, text output and parsing. It also
 * tests PriceFraction, NumberUtils, PriceParser and Fraction. Double.MAX_VALUE recurs as a
 * pass-through value: rounding and adjust return it unchanged, check accepts it, format turns it
 * into empty text, and a lenient parse of unreadable text returns it.
 */
package jmarketrules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The price rules an order price keeps to: increments by price range, rounding to a tick, the
 * text a price shows as and the text a user types.
 */
class MarketRuleTest {
    /**
     * Prices from 0 use the increment 0.0001 and prices from 1 use 0.01; the leading 7 is not
     * matched by getDigits, which is expected to be 4.
     */
    private final MarketRule rule = new MarketRule(7, new double[] { 0, 1 }, new double[] { 0.0001, 0.01 });

    @Test
    void incrementDependsOnThePriceRange() {
        assertEquals(0.0001, rule.getIncrementRules().rangeFor(0.5).getIncrement().getValue(), 0);
        assertEquals(0.01, rule.getIncrementRules().rangeFor(1).getIncrement().getValue(), 0);
        // A negative price such as -25 is expected to get 0.01, the same increment as a price of 1
        // or more.
        assertEquals(0.01, rule.getIncrementRules().rangeFor(-25).getIncrement().getValue(), 0);
        // The rule-wide increment is the first range's 0.0001, and its four decimal places match
        // getDigits.
        assertEquals(0.0001, rule.getPriceIncrement().getValue(), 0);
        assertEquals(4, rule.getDigits());
    }

    @Test
    void roundsToTheTickOfItsRange() {
        // 12.346 falls in the 0.01 range and becomes 12.35, while 0.12346 falls in the 0.0001
        // range and becomes 0.1235; the 1e-12 tolerance absorbs binary floating-point error.
        assertEquals(12.35, rule.roundToTick(12.346), 1e-12);
        assertEquals(0.1235, rule.roundToTick(0.12346), 1e-12);
        assertEquals(Double.MAX_VALUE, rule.roundToTick(Double.MAX_VALUE), 0);
        // With increment 0.25, 10.26 lies between 10.25 and 10.5: the flag true gives the multiple
        // below, and false gives the one above.
        assertEquals(10.25, PriceFraction.roundToIncrement(10.26, 0.25, 0, true), 1e-12);
        assertEquals(10.5, PriceFraction.roundToIncrement(10.26, 0.25, 0, false), 1e-12);
        // A value already on the tick, 10.3 with 0.1, must come back as 10.3 despite the inexact
        // division in binary.
        assertEquals(10.3, PriceFraction.roundToIncrement(10.3, 0.1, 0, true), 1e-12);
        assertEquals(Double.MAX_VALUE, rule.adjust(Double.MAX_VALUE), 0);
        // 1.23456 to three places gives 1.235, a half as in 2.45 to one place rounds up to 2.5,
        // and NaN passes through.
        assertEquals(1.235, NumberUtils.round(1.23456, 3), 0);
        assertEquals(2.5, NumberUtils.round(2.45, 1), 0);
        assertTrue(Double.isNaN(NumberUtils.round(Double.NaN, 2)));
    }

    @Test
    void typedPricesOffTheTickAreRejected() throws Exception {
        // The second argument is passed as null here; the 0.01 range accepts 12.35 and rejects
        // 12.345 with a ValidationException.
        rule.check(12.35, null);
        rule.check(Double.MAX_VALUE, null);
        assertThrows(trader.common.ValidationException.class, () -> rule.check(12.345, null));
    }

    @Test
    void formatsAndParsesPrices() throws Exception {
        // Output is padded to the rule's four digits, so 12.34 prints as "12.3400".
        assertEquals("12.3400", rule.format(12.34));
        assertEquals("", rule.format(Double.MAX_VALUE));
        // Two extra decimals on DEFAULT are expected to print 12.34 with exactly two places.
        assertEquals("12.34", MarketRule.withExtraDecimals(MarketRule.DEFAULT, 2).format(12.34));
        // A whole number and a fraction separated by a space are added together (12 + 3/8 =
        // 12.375), a sign may precede a bare fraction, and comma grouping is skipped.
        assertEquals(12.375, rule.parseValue("12 3/8"), 0);
        assertEquals(-0.5, rule.parseValue("-1/2"), 0);
        assertEquals(1234.5, rule.parseValue("1,234.5"), 0);
        // The cast selects which parse overload runs; the last flag decides between returning
        // Double.MAX_VALUE and throwing NumberFormatException for text that is not a number.
        assertEquals(Double.MAX_VALUE, rule.parse("abc", (jclient.Order) null, false), 0);
        assertThrows(NumberFormatException.class, () -> rule.parse("abc", (jclient.Order) null, true));
        // A zero denominator fails already in PriceParser's constructor.
        assertThrows(NumberFormatException.class, () -> new PriceParser("1/0"));
        // A long size gets thousands grouping and a double keeps its decimals. parseSize trims
        // blanks and drops commas, and it throws TraderException on trailing letters or empty
        // text; the casts pick the overloads.
        assertEquals("1,500", MarketRule.formatSize(1500L));
        assertEquals("2.5", MarketRule.formatSize(2.5, null));
        assertEquals(1500.25, MarketRule.parseSize(" 1,500.25 ", (jclient.Contract2) null), 0);
        assertThrows(trader.common.TraderException.class, () -> MarketRule.parseSize("10x", (jclient.Contract2) null));
        assertThrows(trader.common.TraderException.class, () -> MarketRule.parseSize("", (jclient.Contract2) null));
    }

    @Test
    void binaryTicksShowAsFractions() {
        // A single range with a 1/32 increment makes the rule fractional, so 101 + 3/32 prints as
        // a whole part followed by the fraction.
        MarketRule bond = new MarketRule(9, new double[] { 0 }, new double[] { 1.0 / 32 });
        assertTrue(bond.isFractional());
        assertEquals("101 3/32", bond.format(101 + 3.0 / 32));
        // Fractions are reduced to lowest terms: 0.375 gives 3/8, and 0.05 gives a denominator of
        // 20.
        Fraction f = new Fraction(0.375);
        assertEquals(3, f.getNumerator());
        assertEquals(8, f.getDenominator());
        assertEquals(20, new Fraction(0.05).getDenominator());
    }

    @Test
    void amountsAreEditedInTheScaleOfTheirDecimals() {
        // The result is a power of ten for the decimals a value needs. rule gives 10000 for its
        // four digits. For DEFAULT, the expectations show a floor of 100 (1.5 gives 100, and
        // Double.MAX_VALUE too), 1.125 gives 1000, and with 4 as the last argument six decimals
        // are held to 10000.
        assertEquals(10000, rule.getMagnifier(0.5, null, null, 4));
        assertEquals(100, MarketRule.DEFAULT.getMagnifier(1.5, null, null, 4));
        assertEquals(1000, MarketRule.DEFAULT.getMagnifier(1.125, null, null, 4));
        assertEquals(10000, MarketRule.DEFAULT.getMagnifier(1.123456, null, null, 4));
        assertEquals(100, MarketRule.DEFAULT.getMagnifier(Double.MAX_VALUE, null, null, 4));
    }
}
