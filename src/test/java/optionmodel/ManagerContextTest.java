/*
 * Feeds small rate documents to ManagerContext and checks the RateEntry list it builds. Entries
 * keep document order and have their values trimmed, while elements lacking a date or a rate are
 * skipped. Each parse replaces the previous list, and malformed XML or a non-numeric rate throws.
 */
package optionmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import feature.dividends.RateEntry;

class ManagerContextTest {

    @Test
    void ratePointsAreReadInOrderAndBadDocumentsFail() throws Exception {
        ManagerContext parser = new ManagerContext();
        // Of the four child elements, the note has neither attribute and the last rate has no
        // rate, which leaves two entries; the second shows spaces around both values being
        // trimmed.
        parser.parse("<rates ccy=\"USD\"><rate date=\"20270115\" rate=\"4.25\"/><note text=\"x\"/>"
                + "<rate date=\" 20280115-12:00:00 \" rate=\" 4.5 \"/><rate date=\"20290115\"/></rates>");
        Vector entries = parser.getEntries();
        assertEquals(2, entries.size());                        // elements without both attributes are skipped
        assertEquals("20270115", ((RateEntry) entries.get(0)).date);
        assertEquals(4.25, ((RateEntry) entries.get(0)).rate, 0);
        assertEquals("20280115-12:00:00", ((RateEntry) entries.get(1)).date);
        assertEquals(4.5, ((RateEntry) entries.get(1)).rate, 0);

        // Parsing an empty document after a full one must leave an empty list, not the two old
        // entries.
        parser.parse("<rates/>");                               // a new parse drops the old points
        assertEquals(0, parser.getEntries().size());

        // The rate element is never closed, so the document is not well-formed and parsing fails.
        assertThrows(Exception.class, () -> parser.parse("<rates><rate date=\"20270115\" rate=\"4.25\"></rates>"));
        // "high" cannot be parsed as a number, and the NumberFormatException reaches the caller
        // unwrapped.
        assertThrows(NumberFormatException.class, () -> parser.parse("<rates><rate date=\"20270115\" rate=\"high\"/></rates>"));
    }
}
