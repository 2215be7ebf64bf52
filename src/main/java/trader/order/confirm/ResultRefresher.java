package trader.order.confirm;

/**
 * The what-if answer came: the sections of the confirmation that show it read it again, while the dialog shows.
 */
class ResultRefresher implements Runnable {
    final OrderConfirmController owner;

    ResultRefresher(OrderConfirmController owner) {
        this.owner = owner;
    }

    public void run() {
        if (!OrderConfirmController.isDialogVisibleOf(owner))
            return;
        OrderConfirmContext context = OrderConfirmController.ownerOf(owner);
        context.getResultPanel().refreshEstimate();
        context.getController().refreshEstimate();
        context.getPricePanel().onUpdate();
        context.refreshLayout();
    }
}
