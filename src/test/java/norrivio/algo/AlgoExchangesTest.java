package norrivio.algo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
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
}
