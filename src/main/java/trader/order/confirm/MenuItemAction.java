package trader.order.confirm;

/** A while after the bond dialog's answer came: a municipal bond's details are read again. */
class MenuItemAction implements Runnable {
    final BondOrderConfirmDialog dialog;

    MenuItemAction(BondOrderConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public void run() {
        if (BondOrderConfirmDialog.muniPanelOf(dialog) instanceof trader.order.confirm.muni.MuniEditPanel)
            dialog.refreshMuniDetails();
    }
}
