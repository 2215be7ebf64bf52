package jibtypes;

public class TradingRules {
}
