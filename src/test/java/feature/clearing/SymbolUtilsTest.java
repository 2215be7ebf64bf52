package feature.clearing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SymbolUtilsTest {
    @Test
    void switchesBetweenPlainAndSegmentForms() {
        assertTrue(SymbolUtils.isSuffixed("U123-C"));
        assertEquals("U123", SymbolUtils.stripSuffix("U123-C"));
        assertEquals("U123-S", SymbolUtils.addSuffix("U123"));
        // a suffixed code keeps its own segment, and stripping a plain code changes nothing
        assertEquals("U123-F", SymbolUtils.addSuffix("U123-F"));
        assertEquals("U123", SymbolUtils.stripSuffix("U123"));
        // a bare suffix is no suffixed code, and null passes through
        assertFalse(SymbolUtils.isSuffixed("-S"));
        assertFalse(SymbolUtils.isSuffixed(null));
        assertNull(SymbolUtils.addSuffix(null));
    }
}
