package trader.order.confirm.muni;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import jclient.Contract2;
import jclient.Order;

import trader.order.confirm.BondOrderConfirmDialog;
import trader.order.confirm.OrderConfirmController;

/**
 * The bonds of a bond order's confirmation: the order's bond, listed when the dialog loads; apply gives the order
 * the bond picked, where the list may be edited.
 */
public class MuniPanel extends JPanel {
    final BondOrderConfirmDialog dialog;
    final OrderConfirmController controller;
    final boolean readOnly;
    final DefaultListModel bonds = new DefaultListModel();
    final JList list = new JList(bonds);

    public MuniPanel(BondOrderConfirmDialog dialog, OrderConfirmController controller, boolean readOnly) {
        super(new BorderLayout());
        this.dialog = dialog;
        this.controller = controller;
        this.readOnly = readOnly;
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setEnabled(!readOnly);
        add(new JScrollPane(list), BorderLayout.CENTER);
    }

    /** Lists the order's bond, picked. */
    public void load() {
        bonds.clear();
        Order order = controller.getOrder();
        if (order != null && order.getContract() != null) {
            bonds.addElement(order.getContract());
            list.setSelectedIndex(0);
        }
    }

    /** The bond picked goes on the order (an editable list only). */
    public void apply() {
        if (!readOnly && hasSelection())
            controller.getOrder().setContract((Contract2) list.getSelectedValue());
    }

    public void release() {
        bonds.clear();
    }

    public boolean hasSelection() {
        return list.getSelectedIndex() >= 0;
    }

    /** The bond the panel shows picked; null while none is. */
    public Contract2 getShownContract() {
        return (Contract2) list.getSelectedValue();
    }
}
