package jalrorio.strategy;

public class StrategyParams {
}
