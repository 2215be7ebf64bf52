package portfolio;

import jclient.Order;

/** The orders an order table takes when it is given no rule: those its page takes as relevant. */
class HoverHandler implements MenuContext {
    final PortfolioTablePage page;

    HoverHandler(PortfolioTablePage page, Object unused) {
        this.page = page;
    }

    public boolean accept(PortfolioTablePage target, Order order) {
        return target.isRelevant(order);
    }
}
