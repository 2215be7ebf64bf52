/*
 * Exercises the market-depth Order. The tests cover which side code and size follow from the ask
 * or bid fields set, when the market maker changed flag is set, and how setUpdate turns an order
 * into an update at a level's price. BitInputStream reading and CurrencyCodes.isCurrency are also
 * checked. OrderPrice pairs a mode with an integer value, and a tick size such as 0.01 turns that
 * value into a decimal price.
 */
package jccp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The orders of a market depth update and the bit stream historical ticks come in. */
class DepthMessageTest {
    @Test
    void sideAndValuesFollowTheFieldsThatAreSet() {
        Order ask = new Order(7, 1, "ISLAND");
        // With tick 0.01 the value 1025 becomes 10.25.
        ask.setField(Order.ASK_PRICE, new OrderPrice(1, 1025));
        // The size keeps mode 0 and the negative value -20 exactly as given.
        ask.setField(Order.ASK_SIZE, new OrderPrice(0, -20));
        assertEquals('2', ask.getSideCode());
        assertEquals(10.25, ask.getPrice().toPrice(0.01), 1e-12);
        assertEquals(0, ask.getSize().getMode());
        assertEquals(-20, ask.getSize().getValue());
        // Position stays -1 until setUpdate gives one.
        assertEquals(-1, ask.getPosition());
        Order bid = new Order(8, 0, "ISLAND");
        bid.setField(Order.BID_SIZE, new OrderPrice(1, 100));
        assertEquals('1', bid.getSideCode());
        assertEquals(100, bid.getSize().getValue());
        bid.setMarketMaker("NSDQ");
        assertTrue(bid.isMarketMakerChanged() && bid.hasMarketMaker());
        // Setting the same name again clears the changed flag.
        bid.setMarketMaker("NSDQ");
        assertFalse(bid.isMarketMakerChanged());
    }

    @Test
    void readsBitsMostSignificantFirst() {
        // The bytes 0xA5 0x0F are 1010 0101 0000 1111: the first 4 bits give 0xA, the next 8 give
        // 0101 0000 = 0x50, and the last 4 give 0xF, which uses all 16 bits, so one more bit
        // throws.
        BitInputStream in = new BitInputStream(new byte[] { (byte) 0xA5, 0x0F }, 16);
        assertEquals(0xA, in.readBits(4));
        assertEquals(0x50, in.readBits(8));
        assertEquals(0xF, in.readBits(4));
        assertEquals(0, in.available());
        assertThrows(BitStreamException.class, () -> in.readBits(1));
        // Lower case "usd" still counts as a currency.
        assertTrue(CurrencyCodes.isCurrency("usd"));
        assertFalse(CurrencyCodes.isCurrency("NYSE"));
    }

    @Test
    void shrinkingALevelTurnsTheOrderIntoAnUpdateAtTheLevelsPrice() {
        Order delete = new Order(9, 2, "ISLAND");
        delete.setField(Order.ASK_SIZE, new OrderPrice(1, 30));
        // Operation 1 at position 3 with size 70: price 10.255 at tick 0.01 splits into value 1025
        // plus adjust 0.005, and toScaled adds them back to 10.255.
        delete.setUpdate(1, 3, 70, 10.255, 0.01);
        assertEquals(1, delete.getOperation());
        assertEquals(3, delete.getPosition());
        assertEquals('2', delete.getSideCode());
        assertEquals(70, delete.getSize().getValue());
        OrderPrice price = delete.getPrice();
        assertEquals(1025, price.getValue());
        assertEquals(0.005, price.getAdjust(), 1e-9);
        assertEquals(10.255, price.toScaled(0.01), 1e-9);
        // A price on the tick grid has no remainder; its adjust is Double.MAX_VALUE rather than 0,
        // and toScaled still gives 10.25.
        OrderPrice onGrid = OrderPrice.fromPrice(10.25, 0.01);
        assertEquals(Double.MAX_VALUE, onGrid.getAdjust());
        assertEquals(10.25, onGrid.toScaled(0.01), 1e-9);
    }
}
