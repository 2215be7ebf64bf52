package jalrorio.strategy;

public class BaseStrategy {
	public BaseStrategy(StrategyForm form, int id) {
	}
}
