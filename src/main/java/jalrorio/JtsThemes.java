package jalrorio;

/**
 * The kinds of the stock and option combination strategies.
 */
public class JtsThemes {
    public static final StrategyType STOCK_OPTION = new StrategyType("STOCK_OPTION");
    public static final StrategyType STOCK_RATIO_CALC = new StrategyType("STOCK_RATIO_CALC");
    public static final StrategyType SYNTHETIC_CALL = new StrategyType("SYNTHETIC_CALL");
    public static final StrategyType SYNTHETIC_PUT = new StrategyType("SYNTHETIC_PUT");
}
