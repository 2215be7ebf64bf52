package trader.order.confirm;

/** Starts the bond dialog's request time (on the event thread). */
class MenuEntry implements Runnable {
    final BondOrderConfirmDialog dialog;

    MenuEntry(BondOrderConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public void run() {
        BondOrderConfirmDialog.requestTimerOf(dialog).schedule();
    }
}
