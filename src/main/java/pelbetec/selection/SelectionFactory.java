package pelbetec.selection;

import jclient.Order;

/**
 * Makes selections for the hotkey handlers.
 */
public class SelectionFactory {
    public static final Selection[] DEFAULT_SELECTIONS = new Selection[0];

    /**
     * @return the order as the one selection of the provider
     */
    public static Selection[] forOrder(Order order, SelectionProvider provider) {
        return new Selection[] { new Selection(order, provider) };
    }
}
