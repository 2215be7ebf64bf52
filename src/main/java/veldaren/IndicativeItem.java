package veldaren;

import jclient.Order;

import ji18n.Language;

/** The combo entry of an indicative order's type: it holds the order it is shown for. */
public class IndicativeItem {
    private Order order;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public String toString() {
        return Language.get("Indicative");
    }
}
