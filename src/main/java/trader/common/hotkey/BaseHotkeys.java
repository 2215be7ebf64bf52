/*
 * An abstract hotkey set whose context, frame and manager getters return null and whose update
 * hooks do nothing, so a subclass has to supply only getColumns.
 */
package trader.common.hotkey;

import javax.swing.JFrame;
import jclient.Order;
import jcolumn.Columns;
import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import trader.order.OrderRequest;

public abstract class BaseHotkeys extends HotkeySet {
    /**
     * The argument is neither stored nor read.
     */
    public BaseHotkeys(Object arg0) {
    }

    public Context getSourceContext() {
        return null;
    }

    public Context getContext() {
        return null;
    }

    public JFrame getFrame() {
        return null;
    }

    public HotkeyMgr getHotkeyMgr() {
        return null;
    }

    /**
     * Returns null, not the request passed in.
     */
    protected OrderRequest prepare(OrderRequest request) {
        return null;
    }

    public void clear() {
    }

    public void onOrdersUpdated(Order[] orders) {
    }

    /** The column spec of the hotkeys' window. */
    public abstract Columns getColumns();
}
