/*
 * Order filter that accepts exactly the orders that report themselves as API orders.
 */
package feature.configure.plugins.custom.panel;

import jclient.Order;
import jclient.OrderFilter2;

class LayoutFilter implements OrderFilter2 {
    
    final ApiPlugin apiPlugin;

    LayoutFilter(ApiPlugin apiPlugin) {
        this.apiPlugin = apiPlugin;
    }

    public boolean matches( Order p_order) {
        return p_order.isApiOrder();
    }
}
