package feature.algotrader;

public class ShowAlgoTraderAction {
}
