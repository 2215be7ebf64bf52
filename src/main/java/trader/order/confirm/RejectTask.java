package trader.order.confirm;

import javax.swing.JComponent;

import talrenex.Rejection;

import trader.common.tag.TagConstants;

/**
 * The server refused the what-if of the confirmed order: the dialog shows its reason under an order error's
 * title, and the order cannot be transmitted from it.
 */
class RejectTask implements Runnable {
    final OrderConfirmController owner;
    final Rejection rejection;

    RejectTask(OrderConfirmController owner, Rejection rejection) {
        this.owner = owner;
        this.rejection = rejection;
    }

    public void run() {
        if (!OrderConfirmController.isDialogVisibleOf(owner))
            return;
        OrderConfirmController.ownerOf(owner).getMessagesPanel().onUpdate();
        OrderConfirmController.ownerOf(owner).getPricePanel().onUpdate();
        OrderConfirmController.ownerOf(owner).showMessage(
                rejection.getReason(), TagConstants.ORDER_ERROR.getText(), WhatIfResult.ERROR, new JComponent[0]);
        OrderConfirmController.ownerOf(owner).disableTransmit();
    }
}
