/*
 * Runs DeferredOrderTask against an OrderUpdateHandler on a BlotterModel. It checks that a
 * repeated update does not add a second row, that the true flag moves the order to the front, and
 * that after the model closes an update adds nothing.
 */
package feature.blotter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import jclient.Order;

import org.junit.jupiter.api.Test;

class DeferredOrderTaskTest {

    @Test
    void anUpdateShowsItsOrderOnceAndRefreshesTheViewsUntilTheBlotterCloses() {
        BlotterModel model = new BlotterModel();
        OrderUpdateHandler handler = new OrderUpdateHandler(model);
        Order first = new Order();
        Order second = new Order();
        List refreshed = new ArrayList();
        // Records the argument each time the first order's state observers are notified, counting
        // refreshes.
        first.addStateObserver((o, arg) -> refreshed.add(arg));

        new DeferredOrderTask(handler, first, false).run();
        new DeferredOrderTask(handler, first, false).run();
        new DeferredOrderTask(handler, second, false).run();
        assertEquals(List.of(first, second), BlotterModel.getOrderModel(model).getOrders());
        // Three runs, one of them a repeat, give two rows but three refreshes.
        assertEquals(3, refreshed.size());

        new DeferredOrderTask(handler, second, true).run();
        // The run with true moves second ahead of first.
        assertEquals(List.of(second, first), BlotterModel.getOrderModel(model).getOrders());

        model.close();
        new DeferredOrderTask(handler, new Order(), false).run();
        assertEquals(2, BlotterModel.getOrderModel(model).getOrders().size());
        // The run with true gave the fourth refresh. The run after close added neither a row nor a
        // refresh.
        assertEquals(4, refreshed.size());
    }
}
