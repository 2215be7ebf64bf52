package trader.order.confirm;

/** No answer came within the bond dialog's request time: the order may be transmitted without it. */
class ContentRefreshTask implements Runnable {
    final BondOrderConfirmDialog dialog;

    ContentRefreshTask(BondOrderConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public void run() {
        dialog.setTransmitEnabled(true);
    }
}
