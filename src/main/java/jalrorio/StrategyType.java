package jalrorio;

public class StrategyType {
}
