package norrivio.algo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class AlgoExchangesTest {

    @Test
    void theExchangeListTextIsReadIntoDistinctExchanges() {
        AlgoExchanges exchanges = new AlgoExchanges(" SMART, ISLAND,,ARCA;ISLAND ");
        assertEquals(Arrays.asList("SMART", "ISLAND", "ARCA"), exchanges.getExchanges());
        assertEquals(3, exchanges.size());
        assertTrue(exchanges.contains("ARCA"));
        assertTrue(exchanges.contains(" SMART "));
        assertFalse(exchanges.contains("NYSE"));
        assertFalse(exchanges.contains(null));
        assertEquals("SMART,ISLAND,ARCA", exchanges.toString());

        assertTrue(new AlgoExchanges(null).isEmpty());
        assertTrue(new AlgoExchanges("  ").isEmpty());
    }

    @Test
    void theMapKeepsTheExchangesOfEachContractAndTheAttributesHoldThem() {
        AlgoExchanges exchanges = new AlgoExchanges("SMART");
        AlgoExchangesMap map = new AlgoExchangesMap();
        assertTrue(map.isEmpty());
        map.put(8314, exchanges);
        assertSame(exchanges, map.get(8314));
        assertTrue(map.contains(8314));
        assertNull(map.get(1));

        AlgoAttributeMap attributes = new AlgoAttributeMap();
        assertFalse(attributes.hasExchanges());
        attributes.setExchanges(exchanges);
        assertTrue(attributes.hasExchanges());
        assertSame(exchanges, attributes.getExchanges());
    }
}
