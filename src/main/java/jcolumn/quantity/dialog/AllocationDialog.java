package jcolumn.quantity.dialog;

import javax.swing.JFrame;

import jcolumn.quantity.AccountQuantities;

/** Shows the accounts' quantities of an allocated order in the one account information dialog, made at first use. */
public class AllocationDialog {
    private AccountInfoDialog dialog;

    public void show(AccountQuantities quantities, double dlvPerContract, JFrame parent) {
        if (dialog == null)
            dialog = new AccountInfoDialog(quantities, dlvPerContract, parent);
        else
            dialog.refresh(quantities, dlvPerContract);
        dialog.showWindow();
    }
}
