package jalrorio.strategy;

public class StrategyRegistry {
}
