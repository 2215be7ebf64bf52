package jalrorio.strategy;

import jfix.OrderType;

/**
 * The shape of a strategy's combination: the security type of its legs besides the stock and the
 * number of legs it takes.
 */
public class StrategyForm {
    private final OrderType legType;
    private final int legCount;

    public StrategyForm(OrderType legType, int legCount) {
        this.legType = legType;
        this.legCount = legCount;
    }

    public OrderType getLegType() {
        return legType;
    }

    public int getLegCount() {
        return legCount;
    }
}
