package feature.market;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SizeParserTest {

    @Test
    void sizesReadGroupingAndSuffixes() {
        assertEquals(2000.0, SizeParser.parse("2,000"), 0.0);
        assertEquals(1500.0, SizeParser.parse(" 1.5k "), 0.0);
        assertEquals(3000000.0, SizeParser.parse("3M"), 0.0);
        assertEquals(25.0, Easing.parse("25"), 0.0);
        assertThrows(NumberFormatException.class, () -> SizeParser.parse("abc"));
        assertThrows(NumberFormatException.class, () -> SizeParser.parse(null));
        assertEquals("12,500", SizeFormat.formatSize(12500));
    }

    @Test
    void onlyConvertingMarketsConvertTheirValues() {
        assertFalse(new MarketInfo().options().needsConversion());
        ConvertingMarketInfo market = new ConvertingMarketInfo(0.01);
        assertTrue(market.options().needsConversion());
        assertEquals(1.5, market.convert(150), 1e-12);
    }
}
