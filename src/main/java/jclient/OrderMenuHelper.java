package jclient;

public class OrderMenuHelper {

    private Order order;
    private AppContext context;

    public OrderMenuHelper() {
    }

    /** The helper of a menu opened in that session. */
    public OrderMenuHelper(AppContext context) {
        this.context = context;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
