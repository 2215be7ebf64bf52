/*
 * Checks a news link pattern built from a symbol list and a link template. matches tells which
 * symbols the list takes, and linkFor fills the template for one symbol.
 */
package belvalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Which symbols a news link pattern takes, and the link it reads for one. */
class LinkPatternTest {

    @Test
    void aPatternTakesTheSymbolsItListsAndItsLinkNamesTheSymbol() {
        // The list is comma separated with spaces allowed. "ms*" takes MSFT even though the case
        // differs. A plain entry such as "IBM" must equal the whole symbol, so XIBM is not taken.
        LinkPattern list = new LinkPattern("IBM, ms*", "http://localhost/news?symbol={symbol}");
        assertTrue(list.matches("IBM"));
        assertTrue(list.matches("MSFT"));
        assertFalse(list.matches("AAPL"));
        assertFalse(list.matches("XIBM"));
        // An empty list takes any symbol, as "*" does.
        assertTrue(new LinkPattern("", "http://localhost/all").matches("AAPL"));
        assertTrue(new LinkPattern("*", "http://localhost/all").matches("EUR.USD"));
        // A blank link makes the pattern take nothing, even with a "*" list.
        assertFalse(new LinkPattern("*", "").matches("IBM"));
        assertEquals("http://localhost/news?symbol=EUR.USD", list.linkFor("EUR.USD"));
        // The space in "BRK B" becomes "+" in the link, while the dot in EUR.USD is kept as it is.
        assertEquals("http://localhost/news?symbol=BRK+B", list.linkFor("BRK B"));
        // Spaces around the link are trimmed.
        assertEquals("http://localhost/all", new LinkPattern("*", " http://localhost/all ").linkFor("IBM"));
    }
}
