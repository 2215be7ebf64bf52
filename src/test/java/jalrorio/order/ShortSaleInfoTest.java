package jalrorio.order;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import jclient.ShortSaleSlot;

import org.junit.jupiter.api.Test;

class ShortSaleInfoTest {

    private static ShortSaleSlot slot(String account) {
        ShortSaleSlot slot = new ShortSaleSlot();
        slot.setAccount(account);
        return slot;
    }

    @Test
    void slotsForAnAccountAreTheOrdersSlotsBookedForIt() {
        ShortSaleInfo info = new ShortSaleInfo();
        assertEquals(0, info.getSlotsFor("U1").length);

        ShortSaleSlot a = slot("U1");
        ShortSaleSlot b = slot("U2");
        ShortSaleSlot c = slot("U1");
        info.setSlots(new ShortSaleSlot[] {a, null, b, c});
        assertArrayEquals(new ShortSaleSlot[] {a, c}, info.getSlotsFor("U1"));
        assertEquals(0, info.getSlotsFor(null).length);

        // a ticket without short sales clears them
        info.setSlots(null);
        assertEquals(0, info.getSlotsFor("U1").length);
    }
}
