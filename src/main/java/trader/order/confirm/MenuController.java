package trader.order.confirm;

/** The bond order may be transmitted: the dialog's bond summary is drawn again. */
class MenuController implements Runnable {
    final BondOrderConfirmDialog dialog;

    MenuController(BondOrderConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public void run() {
        dialog.refreshSummary();
    }
}
