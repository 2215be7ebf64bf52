package feature.integratedticket.orderentry;

import jclient.Order;

import norrivio.attribs.AttributeApplier;

/**
 * Applies a changed order of the controller (its side reversed, say): the panel shows the order's
 * fields again, and the next applier, when one is given, applies it too.
 */
class AccountPortfolio implements AttributeApplier {

    final OrderEntryController owner;
    final AttributeApplier next;

    AccountPortfolio(OrderEntryController owner, AttributeApplier next) {
        this.owner = owner;
        this.next = next;
    }

    public void apply(Order order) {
        OrderEntryPanel panel = OrderEntryController.panelOf(this.owner);
        panel.setSide(order.getSide());
        panel.updateFields();
        if (this.next != null)
            this.next.apply(order);
    }
}
