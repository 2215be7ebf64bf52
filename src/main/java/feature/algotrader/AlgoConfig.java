package feature.algotrader;

public class AlgoConfig {
}
