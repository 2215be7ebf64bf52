/*
 * Supplies size rules for the order ticket by reading them, on each call, from the order the
 * owning controller holds as current. Because of this a change of selection needs no new provider,
 * but the controller's current item must already be set.
 */
package feature.integratedticket.orderentry;

import veldaren.SizeProvider;

class OrderAttributeDelegate implements SizeProvider {

    final OrderEntryController owner;

    OrderAttributeDelegate(OrderEntryController owner) {
        this.owner = owner;
    }

    public int getSizeIncrement() {
        return this.owner.currentOrder().getSizeIncrement();
    }

    public boolean isFractionalSize() {
        return this.owner.currentOrder().isFractionalSize();
    }

    public boolean isCashSize() {
        return this.owner.currentOrder().isCashSize();
    }

    public int getMinimumSize() {
        return this.owner.currentOrder().getMinimumSize();
    }
}
