package trader.order.confirm;

import java.awt.Component;

import javax.swing.JComponent;

import jclient.Order;

import jfix.WhatIfResponse;

/** The confirmation window as its session sees it: the order, the sections to refresh and the messages to show. */
public interface OrderConfirmContext {
    Order getSelectedOrder();

    /** A what-if response the window was opened with; null when the session is to request one. */
    WhatIfResponse getWhatIf();

    /** The what-if copy of the order goes out with the default allocation code. */
    boolean usesDefaultCode();

    Component getPanel();

    boolean isActive();

    /** The sections that show the what-if estimate. */
    OrderConfirmPanel getController();

    OrderConfirmPanel getRootPanel();

    OrderConfirmPanel getResultPanel();

    ConfirmPanel getMessagesPanel();

    ConfirmPanel getPricePanel();

    ConfirmPanel getQuantityPanel();

    void showMessage(String message, String title, WhatIfResult result, JComponent[] components);

    void disableTransmit();

    void refreshLayout();

    /** The order the window confirms, whose size the user may change there. */
    trader.order.entry.OrderModel getOrderModel();
}
