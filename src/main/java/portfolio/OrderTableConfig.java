package portfolio;

import jclient.FlagHolder;

/** The orders configuration of a portfolio page: its order table shows while the portfolio settings show orders. */
class OrderTableConfig extends FlagHolder {
    private final PortfolioConfig config;

    OrderTableConfig(PortfolioConfig config) {
        this.config = config;
    }

    public boolean isShowOrders() {
        return config.isOrdersVisible();
    }
}
