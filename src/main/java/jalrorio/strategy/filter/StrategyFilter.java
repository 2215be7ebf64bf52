package jalrorio.strategy.filter;

public class StrategyFilter {
}
