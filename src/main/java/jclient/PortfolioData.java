package jclient;

import talrenex.PositionBook;

/** The positions of the session's default account, valued at their last prices. */
public class PortfolioData {
    private final AppContext context;

    public PortfolioData(AppContext context) {
        this.context = context;
    }

    /** Position times last price of the contract (before multiplier and rate); Double.MAX_VALUE while unknown. */
    public double positionValue(Contract2 contract) {
        if (Contract2.isInvalid(contract) || contract.getConid() <= 0) return Double.MAX_VALUE;
        PositionBook book = context.getPositionBooks().getPositionBook(context.getDefaultAccountSpec());
        double quantity = book.getPositionTotal(contract.getConid());
        double last = contract.getMarketData() == null ? Double.MAX_VALUE : contract.getMarketData().getLast();
        return MarketData.isValid(quantity) && MarketData.isValid(last) ? quantity * last : Double.MAX_VALUE;
    }
}
