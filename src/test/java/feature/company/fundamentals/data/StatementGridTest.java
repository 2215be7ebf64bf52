/*
 * Checks what ValueFormat.DEFAULT produces: group separators (1234.5 gives "1,234.5"), two
 * decimals with -12.345 rounding to "-12.35", "0" for 0.00, non-numeric text unchanged, empty for
 * null. A ValueFormat of 0 rounds 2.6 to "3".
 */
package feature.company.fundamentals.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class StatementGridTest {

    @Test
    void valuesAreFormattedWithGroupingAndZeroReadsZero() {
        assertEquals("1,234.5", ValueFormat.DEFAULT.format("1234.5"));
        assertEquals("0", ValueFormat.DEFAULT.format("0.00"));
        assertEquals("-12.35", ValueFormat.DEFAULT.format("-12.345"));
        // text that is no number is kept, null is empty
        assertEquals("n/a", ValueFormat.DEFAULT.format("n/a"));
        assertEquals("", ValueFormat.DEFAULT.format(null));
        assertEquals("3", new ValueFormat(0).format("2.6"));
    }
}
