package feature.blotter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JPanel;

import feature.integratedticket.orderentry.OeOrderCreator;

import jclient.Order;

import jfix.FixOrderState;
import jfix.OrderId;

import org.junit.jupiter.api.Test;

class BlotterCoreTest {

    @Test
    void anOrderPlacedForABlotterOrderBecomesItsChildWhileTheParentStillWorks() {
        Order parent = new Order();
        parent.setOrderId(new OrderId(7));
        Order child = new Order();

        assertTrue(BlotterController.isVisibleFor(null, parent, false));
        BlotterCore.createOrder(new OeOrderCreator(child), parent);
        assertEquals(7, child.getAttributes().getParentId());

        // A parent that is done takes no more children, unless done orders are asked for too.
        parent.setOrderState(FixOrderState.CANCELLED);
        assertFalse(BlotterController.isVisibleFor(null, parent, false));
        assertTrue(BlotterController.isVisibleFor(null, parent, true));
        // A component that is not shown does not stand for the order.
        assertFalse(BlotterController.isVisibleFor(new JPanel(), parent, true));
    }
}
