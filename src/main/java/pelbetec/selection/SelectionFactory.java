package pelbetec.selection;

import jclient.Order;
import jclient.RowContext;
import jclient.ViewContext;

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

    /**
     * @return the selection of the selected row of the shown view, handed out by the view's
     *         provider; none without a selected row
     */
    public static Selection[] create(RowContext row, ViewContext view) {
        if (row == null || view == null) {
            return DEFAULT_SELECTIONS;
        }
        return FilterTable.toSelections(new RowContext[] { row }, view.getSelectionProvider(), null);
    }
}
