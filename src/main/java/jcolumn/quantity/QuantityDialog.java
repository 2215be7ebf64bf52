package jcolumn.quantity;

import javax.swing.JOptionPane;

import jclient.AppContext;
import jclient.Contract2;

import ji18n.Language;

/**
 * Asks before an order's size is worked out from a percentage of several accounts: the contract's order is sized
 * (the adjuster's update) once the user agrees.
 */
public class QuantityDialog {
    private final Contract2 contract;
    private QuantityAdjuster adjuster;

    public QuantityDialog(Contract2 contract) {
        this.contract = contract;
    }

    public void setAdjuster(QuantityAdjuster adjuster) {
        this.adjuster = adjuster;
    }

    /** Shows the question over the main window; Yes sizes the order, No leaves it. */
    public void show() {
        int answer = JOptionPane.showConfirmDialog(AppContext.getMainFrame() instanceof java.awt.Component ? (java.awt.Component) AppContext.getMainFrame() : null,
                Language.get("Quantity_by_accounts") + " " + contract.getDescription(), Language.get("Quantity_Type"), JOptionPane.YES_NO_OPTION);
        if (answer == JOptionPane.YES_OPTION)
            adjuster.update(contract.getContractInfo().getParameter(), contract.getCurrency());
    }
}
