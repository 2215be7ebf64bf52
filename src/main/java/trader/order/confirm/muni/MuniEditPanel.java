package trader.order.confirm.muni;

import javax.swing.event.ListSelectionListener;

import jclient.Contract2;

import trader.order.confirm.BondOrderConfirmDialog;
import trader.order.confirm.OrderConfirmController;

/**
 * The bonds of a municipal bond order's confirmation, one of which the user picks; transmit waits for the pick.
 */
public class MuniEditPanel extends MuniPanel {
    public MuniEditPanel(final BondOrderConfirmDialog dialog, OrderConfirmController controller) {
        super(dialog, controller, false);
        list.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent e) {
                dialog.setTransmitEnabled(hasSelection());
            }
        });
    }

    /** The bond's details are shown again. */
    public void refreshDetails() {
        list.repaint();
        dialog.refreshSummary();
    }

    public Contract2 getSelectedContract() {
        return getShownContract();
    }

    public void addSelectionListener(ListSelectionListener listener) {
        list.addListSelectionListener(listener);
    }
}
