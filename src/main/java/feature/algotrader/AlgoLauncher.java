package feature.algotrader;

public class AlgoLauncher {
}
