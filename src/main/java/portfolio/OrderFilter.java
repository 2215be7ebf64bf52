/*
 * Menu context that accepts an order only when its order data's source equals the investment
 * source's code; the page argument is ignored.
 */
package portfolio;

import jclient.Order;

import jutils.StringUtils;

import trader.order.OrderSource;

class OrderFilter implements MenuContext {
    final PortfolioFlags owner;

    OrderFilter(PortfolioFlags flags) {
        this.owner = flags;
    }

    public boolean accept(PortfolioTablePage page, Order order) {
        return StringUtils.isEqual(order.getOrderData().getSource(), OrderSource.INVESTMENT.getCode());
    }
}
