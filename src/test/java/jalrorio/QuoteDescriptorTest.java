package jalrorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import feature.description.EntryList;
import feature.description.HeaderEntry;
import feature.description.ValueEntry;

class QuoteDescriptorTest {

    private static QuoteDescriptor spread() {
        ComboLegs legs = new ComboLegs();
        legs.add(new ComboLeg(null, 1, '1', "SMART"));
        legs.add(new ComboLeg(null, 2, '2', "CBOE"));
        return new QuoteDescriptor("Spread", legs, 1.0);
    }

    @Test
    void legsFollowTheSideTheCombinationIsTradedOn() {
        EntryList bought = spread().getLegDescription(null, '1', 1.0, null, false);
        assertEquals(2, bought.size());
        assertEquals("BUY", ((ValueEntry) bought.get(0)).getLabel().getKey());
        assertEquals("SELL", ((ValueEntry) bought.get(1)).getLabel().getKey());
        assertEquals("CBOE", ((ValueEntry) bought.get(1)).getValues()[1]);

        // selling the combination reverses each leg and scales the leg ratios by the quantity
        EntryList sold = spread().getLegDescription(null, '2', 3.0, null, true);
        assertTrue(sold.get(0) instanceof HeaderEntry);
        assertEquals("SELL Spread", ((HeaderEntry) sold.get(0)).getText());
        assertEquals("SELL", ((ValueEntry) sold.get(1)).getLabel().getKey());
        assertEquals("3 ", ((ValueEntry) sold.get(1)).getValue());
        assertEquals("BUY", ((ValueEntry) sold.get(2)).getLabel().getKey());
        assertEquals("6 ", ((ValueEntry) sold.get(2)).getValue());

        // the filter keeps only the entries it accepts
        EntryList buys = spread().getLegDescription(null, '2', 1.0, e -> "BUY".equals(e.getLabel().getKey()), false);
        assertEquals(1, buys.size());
    }
}
