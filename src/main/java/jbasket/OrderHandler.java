package jbasket;

import java.awt.Component;

import jclient.ClientApp;
import jclient.Contract2;
import pelbetec.CreateOrderAction;
import pelbetec.selection.Selection;
import trader.order.OrderContext;
import trader.tab.TabHost;

/** The order creation and order wizard entry points of a page; each page's handler gives them. */
public abstract class OrderHandler {
    public OrderHandler(ClientApp app, OrderContext source, TabHost tab) {
    }

    public abstract void onCreateOrder(CreateOrderAction action, Selection[] selections);

    public abstract void createOrder(Contract2 contract);

    public abstract void openWizard(Selection[] source, Component relative);

    public abstract void openWizardFromRows(Selection[] contractRows, Component relative);

    public abstract void onCloseOrderWizard(Component component);
}
