/*
 * Feeds LinkTarget.resolve web, mail, script and schemeless strings; surrounding spaces and an
 * upper-case scheme still pass, and null resolves to an invalid target rather than failing.
 */
package trader.common;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Which links of a feature dialog may be opened in the browser.
 */
class LinkTargetTest {
    @Test
    void onlyWebFileAndMailAddressesAreValid() {
        assertTrue(LinkTarget.resolve("https://example.org/help").isValid());
        assertTrue(LinkTarget.resolve(" HTTP://example.org ").isValid());
        assertTrue(LinkTarget.resolve("mailto:help@example.org").isValid());
        // A javascript scheme is refused even though the text has a scheme.
        assertFalse(LinkTarget.resolve("javascript:alert(1)").isValid());
        assertFalse(LinkTarget.resolve("no scheme here").isValid());
        assertFalse(LinkTarget.resolve("relative/path").isValid());
        assertFalse(LinkTarget.resolve(null).isValid());
    }
}
