package trader.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import jclient.Order;
import jibtypes.OrderStatus;

/** The order manager tells its listeners (the trade log) of each order it is handed, and whether it comes filled. */
class ManagedAccountTest {
    @Test
    void listenersHearEachOrderAndWhetherItComesFilledUntilRemoved() {
        ManagedAccount manager = new ManagedAccount();
        List events = new ArrayList();
        ViewEntry log = (order, filled) -> events.add(filled ? "filled" : "order");
        manager.addOrderListener(log);
        manager.addOrderListener(log);

        Order order = new Order();
        assertTrue(manager.register(order, null, null));
        assertTrue(manager.register(order, null, null));
        assertTrue(manager.register(order, null, OrderStatus.FILLED));
        assertEquals(List.of("order", "order", "filled"), events);

        manager.removeOrderListener(log);
        manager.register(new Order(), null, null);
        assertEquals(3, events.size());
        assertFalse(manager.register(null, null, null));
    }
}
