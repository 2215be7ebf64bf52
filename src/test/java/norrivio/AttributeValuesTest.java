/*
 * Writes percent offset texts onto an Order through PercentOffset.ATTRIBUTE and reads them back
 * with evaluate. The padded text " 2.5 " gives 2.5, "2.5x" throws TraderException and keeps 2.5,
 * and an empty text clears the value to null. The test then checks that OutsideRth's handler
 * reports set either from an OutsideRth holder in the attributes map or from setAttribute with
 * true.
 */
package norrivio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jclient.Order;

import norrivio.attribs.OutsideRth;
import norrivio.attribs.PercentOffset;

import trader.common.TraderException;

/**
 * How an edited attribute value reaches the order and is read back.
 */
class AttributeValuesTest {

    @Test
    void editedNumbersAreWrittenOntoTheOrderAndOnOffValuesDecide() throws Exception {
        Order order = new Order();
        PercentOffset.ATTRIBUTE.write(" 2.5 ", order, "USD");
        assertEquals(Double.valueOf(2.5), new PercentOffset().evaluate(null, order));
        assertThrows(TraderException.class, () -> PercentOffset.ATTRIBUTE.write("2.5x", order, "USD"));
        assertEquals(Double.valueOf(2.5), new PercentOffset().evaluate(null, order), "a bad text keeps the value");
        PercentOffset.ATTRIBUTE.write("", order, "USD");
        assertNull(new PercentOffset().evaluate(null, order));

        // A new order starts without OutsideRth.
        assertFalse(OutsideRth.HANDLER.isSet(order));
        order.attributes().put(OutsideRth.class, new OutsideRth());
        assertTrue(OutsideRth.HANDLER.isSet(order));
        Order given = new Order();
        given.setAttribute(OutsideRth.class, true);
        assertTrue(OutsideRth.HANDLER.isSet(given), "a value given to the order counts without the holder");
    }
}
