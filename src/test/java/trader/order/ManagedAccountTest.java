package trader.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import jclient.Order;

/** The order manager tells its listeners (the trade log) of new and updated orders. */
class ManagedAccountTest {
    @Test
    void listenersHearNewThenUpdatedOrdersUntilRemoved() {
        ManagedAccount manager = new ManagedAccount();
        List events = new ArrayList();
        ViewEntry log = (order, wasUpdated) -> events.add(wasUpdated ? "updated" : "new");
        manager.addOrderListener(log);
        manager.addOrderListener(log);

        Order order = new Order();
        assertTrue(manager.register(order, null, null));
        assertTrue(manager.register(order, null, null));
        assertEquals(List.of("new", "updated"), events);

        manager.removeOrderListener(log);
        manager.register(new Order(), null, null);
        assertEquals(2, events.size());
        assertFalse(manager.register(null, null, null));
    }
}
