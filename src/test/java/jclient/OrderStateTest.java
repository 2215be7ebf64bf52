/*
 * Walks one order's send state through send, acknowledgement, change and cancel. Each transition
 * is called on the state the new order started in, while each assertion reads the order's current
 * state, so the outcome rests on the order and not on which state object is called.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/** How an order's sending moves: sent, acknowledged, changed, cancelled; what is no order of the session stays put. */
class OrderStateTest {

    @Test
    void theSendStateFollowsSendAckAndCancel() {
        Order order = new Order();
        OrderState any = order.getSendState();
        assertSame(OrderState.forNewOrder(order), any);
        any.applySend(order, true);
        assertSame(OrderState.getPendingFromNew(), order.getSendState());
        any.applyAck(order, false);
        assertSame(OrderState.getAcknowledged(), order.getSendState());
        any.applySend(order, true);
        assertSame(OrderState.getPendingFromAcknowledged(), order.getSendState());
        any.applyAck(order, false);
        assertSame(OrderState.getAcknowledged(), order.getSendState());
        any.applyCancel(order, false);
        assertSame(OrderState.getCancelConfirmed(), order.getSendState());
        // After a confirmed cancel a further send leaves the state unchanged.
        any.applySend(order, true);
        assertSame(OrderState.getCancelConfirmed(), order.getSendState());
        assertSame(OrderState.getNullState(), OrderState.forNewOrder(new jfix.ClientOrder()));
    }
}
