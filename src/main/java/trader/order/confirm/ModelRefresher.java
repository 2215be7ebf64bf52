/*
 * Runnable that asks the context's result panel to refresh its estimate, and does nothing when the
 * context is inactive or has no result panel yet.
 */
package trader.order.confirm;

class ModelRefresher implements Runnable {
    final OrderConfirmController owner;

    ModelRefresher(final OrderConfirmController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!OrderConfirmController.ownerOf(this.owner).isActive()) {
            return;
        }
        if (OrderConfirmController.ownerOf(this.owner).getResultPanel() == null)
            return;
        OrderConfirmController.ownerOf(this.owner).getResultPanel().refreshEstimate();
    }
}
