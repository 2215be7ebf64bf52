package feature.clearing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ClearingRulesTest {
    @Test
    void gatewayMarkerGoesInAfterThePrefixAndComesOutAgain() {
        // a direct account keeps its two-letter prefix, any other code its first letter
        assertEquals("DUG123", ClearingRules.normalizeAccountCode("DU123"));
        assertEquals("UG123", ClearingRules.normalizeAccountCode("U123"));
        assertTrue(ClearingRules.hasGatewayMarker("DUG123"));
        assertEquals("DU123", ClearingRules.stripGatewayMarker("DUG123"));
        assertEquals("U123", ClearingRules.stripGatewayMarker("UG123"));
        // no-clearing and trade codes, and codes that already hold a G, stay as they are
        assertEquals("NC123", ClearingRules.normalizeAccountCode("NC123"));
        assertEquals("DNC12", ClearingRules.normalizeAccountCode("DNC12"));
        assertEquals("T100", ClearingRules.normalizeAccountCode("T100"));
        assertEquals("UG5", ClearingRules.insertGatewayMarker("UG5"));
        // a G in first place is no marker, and a plain code is not stripped
        assertFalse(ClearingRules.hasGatewayMarker("GU123"));
        assertEquals("U123", ClearingRules.stripGatewayMarker("U123"));
    }
}
