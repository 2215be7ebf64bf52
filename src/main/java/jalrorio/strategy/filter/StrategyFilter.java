package jalrorio.strategy.filter;

/**
 * The group of strategies a strategy is listed under.
 */
public enum StrategyFilter {
    STOCK_OPTION,
    SYNTHETIC
}
