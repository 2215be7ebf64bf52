/*
 * Action that cancels every order in the order context through the cancel handler, but only when
 * the event source is a Component; other sources are logged and ignored. Its trailing component is
 * a horizontal strut of STRUT_WIDTH pixels.
 */
package trader.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.Box;

import jutils.StringUtils;

import trader.common.IconRegistry;
import trader.common.tag.TagConstants;

public class CancelAllAction extends AppAction {
    private static final int STRUT_WIDTH = 5;
    private trader.common.hotkey.CancelHandler hotkeys;
    private trader.common.order.OrderContext orders;

    public CancelAllAction(trader.common.hotkey.CancelHandler hotkeys, trader.common.order.OrderContext orders) {
        super("CancelAll", IconRegistry.CANCEL_ALL);
        // The name passed to super is replaced by the CANCEL_ALL tag text.
        setName(TagConstants.CANCEL_ALL.getText());
        this.orders = orders;
        this.hotkeys = hotkeys;
    }

    /**
     * fireFrom passes its component as the source, so those events pass this check.
     */
    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();
        if (src instanceof Component)
            hotkeys.cancelAll(orders.getOrders());
        else
            StringUtils.log("source is not Component, ignoring event");
    }

    @Override
    public Component getTrailingComponent() {
        return Box.createHorizontalStrut(STRUT_WIDTH);
    }
}
