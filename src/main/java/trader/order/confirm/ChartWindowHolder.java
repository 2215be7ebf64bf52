/*
 * Shows, in one label filling the panel, the description of the bond its muni panel currently
 * shows; refresh reads that bond again, and the constructor runs it once.
 */
package trader.order.confirm;

import java.awt.BorderLayout;

import javax.swing.JLabel;

import jclient.Contract2;

import jsecdef.ChartContainer;

import trader.order.confirm.muni.MuniPanel;

/** The bond dialog's summary of the bond its muni panel shows: the bond's description. */
class ChartWindowHolder extends ChartContainer {
    final BondOrderConfirmDialog dialog;
    final MuniPanel muniPanel;
    private final JLabel summary = new JLabel();

    ChartWindowHolder(BondOrderConfirmDialog dialog, MuniPanel muniPanel, boolean editable) {
        super();
        this.dialog = dialog;
        this.muniPanel = muniPanel;
        setLayout(new BorderLayout());
        add(summary, BorderLayout.CENTER);
        refresh();
    }

    public void refresh() {
        Contract2 bond = muniPanel.getShownContract();
        // Without a shown bond the label is cleared to empty text.
        summary.setText(bond == null ? "" : bond.getDescription());
    }
}
