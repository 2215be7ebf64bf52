package jclient;

import javax.swing.JButton;
import javax.swing.JPanel;

/** A page's orders with a Modify button (ModifyMultipleOrdersListener): the page's window sends the changed selected orders again. */
public class OrdersPanel extends JPanel {
    private final AccountInfo model;

    public OrdersPanel(AccountInfo model, JButton modifyButton) {
        this.model = model;
        modifyButton.addActionListener(new ModifyMultipleOrdersListener(this));
    }

    static AccountInfo getModel(OrdersPanel panel) {
        return panel.model;
    }
}
