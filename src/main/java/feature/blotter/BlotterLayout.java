package feature.blotter;

import jcolumn.Layout;
import jcolumn.TradingLayoutType;

/**
 * The column layouts of the blotter's tabs, in tab order: orders, cross orders, tickets and manual
 * order entry. Each tab's layout is the stored one of its type, or a new one built from the type.
 */
public class BlotterLayout {
    private static final BlotterLayout INSTANCE = new BlotterLayout();

    private final TradingLayoutType[] tabTypes = {
        BlotterLayouts.ORDERS, BlotterLayouts.ADDITIONAL, BlotterLayouts.TICKETS, BlotterLayouts.MANUAL_ORDER_ENTRY
    };

    public static BlotterLayout getInstance() {
        return INSTANCE;
    }

    public Layout getTab(int index) {
        return tabTypes[index].getLayout();
    }
}
