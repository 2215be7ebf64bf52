/*
 * Callback that, when executed, opens the order confirmation dialog by passing the stored parent
 * component, both orders, the what-if quote and the dialog listener unchanged to
 * OrderConfirmDialog.showAfterWhatIf.
 */
package trader.order.confirm;

import java.awt.Component;

import jclient.Order;

import jfix.WhatIfResponse;

import feature.selector.menu.DialogListener;
import feature.xmlalgo.Callback;

class WhatIfRequestTask implements Callback {
    final Component parent;
    final Order order;
    final Order otherOrder;
    final WhatIfResponse quote;
    final DialogListener menu;

    WhatIfRequestTask(final Component parent, final Order order,
            final Order otherOrder, final WhatIfResponse quote, final DialogListener menu) {
        this.parent = parent;
        this.order = order;
        this.otherOrder = otherOrder;
        this.quote = quote;
        this.menu = menu;
    }

    @Override
    public void execute() {
        OrderConfirmDialog.showAfterWhatIf(this.parent, this.order, this.otherOrder, this.quote, this.menu);
    }
}
