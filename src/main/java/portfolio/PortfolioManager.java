package portfolio;

import jclient.AppContext;

public class PortfolioManager {

    /** The session whose accounts and groups the portfolio pages filter by. */
    public static AppContext getClient() {
        return AppContext.getInstance();
    }

    private final PortfolioHost page;

    /** Keeps a portfolio page up to date with the orders of its account and the status of its models. */
    public PortfolioManager(PortfolioHost page) {
        this.page = page;
    }

    /** An order of the page's account changed: the page's order table shows it as it is now. */
    static void onOrderUpdate(PortfolioManager manager, jclient.Order order) {
        manager.page.updateOrder(order);
    }

    /** The models answered: the page reads its rows again. */
    static void onStatus(PortfolioManager manager) {
        manager.page.reload();
    }
}
