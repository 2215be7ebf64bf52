package norveza;

import jclient.Order;

/** An action of the click trader on one order (its item), such as showing the order's size. */
public class ItemAction {
    private final Order item;

    public ItemAction(Order item) {
        this.item = item;
    }

    public Order getItem() {
        return item;
    }
}
