package jalrorio.strategy;

public class StrategyForm {
}
