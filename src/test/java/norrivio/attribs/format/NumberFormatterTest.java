package norrivio.attribs.format;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;

import org.junit.jupiter.api.Test;

/**
 * Which range filter texts the shared number format reads.
 */
class NumberFormatterTest {

    @Test
    void readsOnlyWholeNumbersOfTheFormat() throws Exception {
        boolean english = Locale.getDefault().getLanguage().equals("en");
        assertTrue(NumberFormatter.canParse("12"));
        assertTrue(NumberFormatter.canParse("-3"));
        if (english) {
            assertTrue(NumberFormatter.canParse("1,234.5"));
            assertEquals(1234.5, NumberFormatter.format.parse("1,234.5").doubleValue());
        }
        assertFalse(NumberFormatter.canParse("12abc"));
        assertFalse(NumberFormatter.canParse("abc"));
        assertFalse(NumberFormatter.canParse(""));
        assertFalse(NumberFormatter.canParse(" 12"));
        assertFalse(NumberFormatter.canParse(null));
    }
}
