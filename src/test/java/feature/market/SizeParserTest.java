/*
 * Checks that SizeFormatter rounds sizes to whole units or keeps their fractions according to the
 * size rules, rounds to a given increment with or without grouping, and parses grouped text, K and
 * M suffixes and surrounding spaces back into numbers.
 */
package feature.market;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class SizeParserTest {

    @Test
    void sizesFormatAndReadBackByTheSizeRules() {
        jclient.Contract2.SizeRules whole = new jclient.Contract2.SizeRules(false);
        jclient.Contract2.SizeRules fractional = new jclient.Contract2.SizeRules(true);
        SizeFormatter formatter = new SizeFormatter();
        assertEquals("12,501", formatter.format(12500.6, whole));
        assertEquals("12,500.25", formatter.format(12500.25, fractional));
        // rounded to the increment, grouped or not
        assertEquals("1,300", SizeFormatter.format(whole, 1260, 100, true));
        assertEquals("1300", SizeFormatter.format(whole, 1260, 100, false));
        assertEquals("0.5", SizeFormatter.format(fractional, 0.55, 0.25, true));
        // what is shown reads back to the same number
        assertEquals(12500.25, formatter.parse("12,500.25", true, fractional).doubleValue(), 0.0);
        assertEquals(1500.0, formatter.parse("1.5K", true, whole).doubleValue(), 0.0);
        assertEquals(3000000.0, formatter.parse(" 3m ", true, whole).doubleValue(), 0.0);
        assertEquals(3.0, formatter.parse("2.7", false, whole).doubleValue(), 0.0);
        // With the second argument false, grouped text such as "2,000" must throw, while "2.7" is
        // still read and rounded to 3 under whole-unit rules.
        assertThrows(NumberFormatException.class, () -> formatter.parse("2,000", false, whole));
        assertThrows(NumberFormatException.class, () -> formatter.parse("abc", true, whole));
    }
}
