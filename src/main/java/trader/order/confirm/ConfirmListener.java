package trader.order.confirm;

import java.awt.Component;

import javax.swing.JComponent;

import jclient.Order;

import jfix.WhatIfResponse;

import trader.configuration.gui.MessageBox;
import trader.order.entry.OrderModel;

/**
 * The order confirmation dialog as its session sees it: the dialog's order and panels, where the what-if
 * messages show, and its Transmit button.
 */
class ConfirmListener implements OrderConfirmContext {
    final OrderConfirmDialog dialog;

    ConfirmListener(OrderConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public Order getSelectedOrder() {
        return dialog.getOrder();
    }

    /** The dialog asks its own what-if. */
    public WhatIfResponse getWhatIf() {
        return null;
    }

    /** The what-if copy keeps the order's own allocation. */
    public boolean usesDefaultCode() {
        return false;
    }

    public Component getPanel() {
        return dialog;
    }

    public boolean isActive() {
        return dialog.isDisplayable();
    }

    /** The commission section shows the estimate the what-if brings. */
    public OrderConfirmPanel getController() {
        return OrderConfirmDialog.leftPanelOf(dialog);
    }

    public OrderConfirmPanel getRootPanel() {
        return OrderConfirmDialog.leftPanelOf(dialog);
    }

    public OrderConfirmPanel getResultPanel() {
        return OrderConfirmDialog.summaryPanelOf(dialog);
    }

    public ConfirmPanel getMessagesPanel() {
        return OrderConfirmDialog.summaryPanelOf(dialog);
    }

    public ConfirmPanel getPricePanel() {
        return OrderConfirmDialog.rightPanelOf(dialog);
    }

    public ConfirmPanel getQuantityPanel() {
        return OrderConfirmDialog.summaryPanelOf(dialog);
    }

    /** The message shows among the dialog's check panels, in the result's colour and with its icon and components. */
    public void showMessage(String message, String title, WhatIfResult result, JComponent[] components) {
        MessageBox box = MessageBox.create(message, result.color(), title, null);
        box.add(result.icon(), java.awt.BorderLayout.WEST);
        for (int i = 0; i < components.length; i++)
            box.addComponent(components[i]);
        dialog.addPanel(box);
    }

    /** The dialog's order, whose size a suggestion sets. */
    public OrderModel getOrderModel() {
        return new OrderModel(dialog.getOrder());
    }

    public void disableTransmit() {
        dialog.getTransmitButton().setEnabled(false);
    }

    public void refreshLayout() {
        dialog.pack();
    }
}
