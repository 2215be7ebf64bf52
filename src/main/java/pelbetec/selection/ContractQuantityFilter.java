package pelbetec.selection;

import jfix.OrderType;

public class ContractQuantityFilter implements SelectionPredicate {
    /**
     * Accepts STOCK ticker selections that have a ticker db entry.
     */
    public boolean matches(Selection selection) {
        return selection.isTicker() && selection.getTicker().getType() == OrderType.STOCK && selection.getTickerDb() != null;
    }
}
