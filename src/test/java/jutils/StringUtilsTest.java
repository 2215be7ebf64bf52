/*
 * Checks StringUtils and NumberUtils rules: Double.MAX_VALUE and Integer.MAX_VALUE as the unset
 * marker, number formatting and parsing, text templating, splitting, joining, wrapping and
 * escaping, and integer helpers.
 */
package jutils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The value and text rules that tables, settings and logs rest on.
 */
class StringUtilsTest {
    @Test
    void maxValueMeansNotSet() {
        // MAX_VALUE and NaN are not valid values, but 0.0 is; a quantity must be set and non-zero.
        assertFalse(StringUtils.isValid(Double.MAX_VALUE));
        assertFalse(StringUtils.isValid(Double.NaN));
        assertTrue(StringUtils.isValid(0.0));
        assertTrue(StringUtils.isUnset(Integer.MAX_VALUE));
        assertFalse(StringUtils.hasQuantity(0));
        assertFalse(StringUtils.hasQuantity(Integer.MAX_VALUE));
        assertTrue(StringUtils.hasQuantity(100));
        assertEquals("", StringUtils.formatNumber(Double.MAX_VALUE), "an unset price shows blank");
        assertEquals("1.5", StringUtils.formatNumber(1.5));
        // Text that is not a number parses to the unset marker, Double.MAX_VALUE, while spaces
        // around a number are ignored.
        assertEquals(Double.MAX_VALUE, NumberUtils.parseDouble("abc"));
        assertEquals(2.5, NumberUtils.parseDouble(" 2.5 "));
        // At step 0.01 the test expects 1.004 to count as equal to 1.00 and 1.006 not to.
        assertTrue(StringUtils.nearlyEqual(1.00, 1.004, 0.01));
        assertFalse(StringUtils.nearlyEqual(1.00, 1.006, 0.01));
    }

    @Test
    void formatFillsPrintfOrNumberedPlaces() {
        // format fills both a printf %s place and a numbered {0} place from the same argument
        // array.
        assertEquals("84 all mcoc=42 tcth=y", StringUtils.format("84 all mcoc=%s tcth=y", new String[] { "42" }));
        assertEquals("Hide Volume", StringUtils.format("Hide {0}", new String[] { "Volume" }));
    }

    @Test
    void listsSplitJoinAndWrap() {
        // tokenize splits on commas and semicolons and trims the pieces, while split keeps the
        // empty piece between two newlines.
        assertEquals(Arrays.asList("NYSE", "ARCA", "ISLAND"), StringUtils.tokenize(" NYSE, ARCA;ISLAND "));
        assertArrayEquals(new String[] { "a", "", "b" }, StringUtils.split("a\n\nb", "\n"));
        // join skips the null and separates the rest with ", ".
        assertEquals("x, y", StringUtils.join(Arrays.asList("x", null, "y")));
        // With a width of 8, "aaa;bbb;" fills the line exactly, so the break goes after the second
        // separator and ccc starts the next line.
        assertEquals("aaa;bbb;\nccc", StringUtils.wrap("aaa;bbb;ccc", ";", "\n", 8));
        assertEquals("a\nb\\c", StringUtils.unescape("a\\nb\\\\c"));
        assertEquals("&lt;b&gt; &amp;", StringUtils.escapeHtml("<b> &"));
    }

    @Test
    void numberHelpers() {
        // The common multiple of 4 and 6 is 12, with the 0 entry ignored; clamp pulls 3 up to 5
        // and 30 down to 10.
        assertEquals(12, StringUtils.commonMultiple(new int[] { 4, 6, 0 }));
        assertEquals(5, StringUtils.clamp(3, 5, 10));
        assertEquals(10, StringUtils.clamp(30, 5, 10));
        List list = new ArrayList(Arrays.asList(1, 3, 3, 7));
        // In 1, 3, 3, 7 the new 3 goes to index 3, after both existing 3s.
        assertEquals(3, StringUtils.insertionIndex(list, 3, Comparator.naturalOrder()), "equal items stay before the new one");
        assertTrue(StringUtils.isValidIp("192.168.1.10"));
        // An octet of 300 is outside 0 to 255, so the address is refused.
        assertFalse(StringUtils.isValidIp("192.168.1.300"));
        assertTrue(StringUtils.hasInvalidCharacters("a/b"));
    }
}
