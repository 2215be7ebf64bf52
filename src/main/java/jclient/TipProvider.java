package jclient;

import java.awt.Component;
import javax.swing.JComponent;

public interface TipProvider {

    /** Gives a cell the tooltip of the row's contract (its description); none without a contract. */
    public static void attachTip(RowContext row, Contract2 contract, Component cell) {
        if (!(cell instanceof JComponent)) return;
        ((JComponent) cell).setToolTipText(row == null || Contract2.isEmpty(contract) ? null : contract.getDescription());
    }
}
