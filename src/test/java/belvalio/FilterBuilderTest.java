/*
 * Parses three scanner filters from XML, one for STK, one for BOND and one with no instruments
 * list, then builds the filter for a stock scan from four advanced entries.
 */
package belvalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jxmlable.XmlParser;
import scanner.AdvancedFilter;
import scanner.Filter;
import scanner.Instrument;
import scanner.ScanParameterResponse;

/**
 * The filter a scanner subscription sends: the content's advanced filter entries that belong to a
 * filter the parsed scanner parameters offer for the scanned instrument.
 */
class FilterBuilderTest {
    private static final String XML =
        "<ScanParameterResponse><filters>"
        + "<SimpleFilter class=\"scanner.filter.SimpleFilter\"><code>priceAbove</code><instruments>STK</instruments></SimpleFilter>"
        + "<SimpleFilter class=\"scanner.filter.SimpleFilter\"><code>couponAbove</code><instruments>BOND</instruments></SimpleFilter>"
        + "<SimpleFilter class=\"scanner.filter.SimpleFilter\"><code>volumeAbove</code></SimpleFilter>"
        + "</filters></ScanParameterResponse>";

    @Test
    void keepsOnlyEntriesOfFiltersOfferedForTheInstrument() throws Exception {
        ScanParameterResponse params = new ScanParameterResponse();
        XmlParser.parse(params, XML);

        ScannerContent content = new ScannerContent();
        content.setInstrument(Instrument.STOCK);
        AdvancedFilter advanced = new AdvancedFilter();
        advanced.setValue("priceAbove", "5");
        advanced.setValue("couponAbove", "3");
        advanced.setValue("volumeAbove", "1000");
        advanced.setValue("unknownKey", "1");
        content.setFilter(advanced);

        // Of the four entries, priceAbove matches the STK filter and volumeAbove matches the
        // filter without an instruments list; couponAbove is offered only for BOND and no filter
        // has unknownKey. That leaves two entries, in the order they were set.
        Filter filter = content.getFilterBuilder().build(params, content);
        assertEquals(2, filter.size(), filter.toString());
        assertEquals("priceAbove", filter.getData().get(0).getKey());
        assertEquals("volumeAbove", filter.getData().get(1).getKey());
        // Without an advanced filter the build gives an empty filter.
        content.setFilter(null);
        assertTrue(content.getFilterBuilder().build(params, content).isEmpty(), "no advanced filter");
    }
}
