/*
 * Checks an Order's attribute store. An on/off attribute, set through its handler or its class, is
 * listed among the order's attributes only while true, yet reads back as a Boolean either way. A
 * text put under another order's key does not replace the one put under the order's own key. A
 * second test covers the CreateOmsTicket flag.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jibtypes.OrderKey;
import norrivio.attribs.OutsideRth;

import org.junit.jupiter.api.Test;

class OrderAttributesTest {

    @Test
    void anOnOffAttributeIsAmongTheOrdersAttributesOnlyWhileOnAndEditedTextStaysWithItsOrder() {
        Order order = new Order();
        // Set through the handler and read through the class: both reach the same entry.
        order.setAttribute(OutsideRth.HANDLER, true);
        assertTrue(order.getAttributes().contains(OutsideRth.class));
        assertEquals(Boolean.TRUE, order.getAttribute(OutsideRth.class));
        // Switching off removes the class from getAttributes, yet getAttribute gives
        // Boolean.FALSE, not null.
        order.setAttribute(OutsideRth.class, false);
        assertFalse(order.getAttributes().contains(OutsideRth.class));
        assertEquals(Boolean.FALSE, order.getAttribute(OutsideRth.class));

        order.put(OutsideRth.class, "text", order.getKey());
        assertEquals("text", order.getAttribute(OutsideRth.class));
        // A value put with a different, new OrderKey is not taken by this order, so the first text
        // stays.
        order.put(OutsideRth.class, "other", new OrderKey());
        assertEquals("text", order.getAttribute(OutsideRth.class));
    }

    /** The order row's CreateOmsTicket box shows what the box wrote. */
    @Test
    void theCreateOmsTicketFlagIsTheValueItsAttributeWasGiven() {
        Order order = new Order();
        order.setAttribute(norrivio.attribs.CreateOmsTicket.INSTANCE, true);
        assertEquals(Boolean.TRUE, order.getCreateOmsTicket());
    }
}
