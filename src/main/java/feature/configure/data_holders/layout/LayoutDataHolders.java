package feature.configure.data_holders.layout;

/** The data holders of a layout's column pages: one for the ticker columns, one for the order columns. */
public class LayoutDataHolders {
    private final PortfolioFeed tickerHolder;
    private final PortfolioFeed orderHolder;

    public LayoutDataHolders(PortfolioFeed tickerHolder, PortfolioFeed orderHolder) {
        this.tickerHolder = tickerHolder;
        this.orderHolder = orderHolder;
    }

    public PortfolioFeed tickerHolder() {
        return tickerHolder;
    }

    public PortfolioFeed orderHolder() {
        return orderHolder;
    }
}
