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

    /** The main action of an order on a custom contract: no part of this program does it yet, so it shows disabled. */
    public javax.swing.JMenuItem mainItem() {
        return unavailableItem("Main_action");
    }

    /** The extra action of an order on a custom contract: no part of this program does it yet, so it shows disabled. */
    public javax.swing.JMenuItem extraItem() {
        return unavailableItem("Extra_action");
    }

    private static javax.swing.JMenuItem unavailableItem(String key) {
        javax.swing.JMenuItem item = new javax.swing.JMenuItem(new trader.common.tag.DescriptionTag(key).getText());
        item.setEnabled(false);
        return item;
    }
}
