package jfix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LookupTypesTest {
    @Test
    void aSymbolsTextGivesTheLookupItAsksFor() {
        // a currency pair as PairLookupListener splits it
        assertEquals(LookupType.FX, LookupTypes.forName("EUR.USD"));
        assertEquals(LookupType.FX, LookupTypes.forName(" gbp.jpy\r"));
        // a plain symbol, and symbols with a dot that are no pair
        assertEquals(LookupType.STOCK, LookupTypes.forName("IBM"));
        assertEquals(LookupType.STOCK, LookupTypes.forName("BRK.B"));
        assertEquals(LookupType.STOCK, LookupTypes.forName("ABC.12X"));
        // a type's name is a symbol like any other
        assertEquals(LookupType.STOCK, LookupTypes.forName("FX"));
        // nothing to look up
        assertEquals(LookupType.NONE, LookupTypes.forName("  "));
        assertEquals(LookupType.NONE, LookupTypes.forName(null));
    }
}
