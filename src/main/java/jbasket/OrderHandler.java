package jbasket;

import jclient.ClientApp;
import trader.order.OrderContext;
import trader.tab.TabHost;

public class OrderHandler {
    public OrderHandler(ClientApp app, OrderContext source, TabHost tab) {
    }
}
