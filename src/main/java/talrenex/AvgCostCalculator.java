package talrenex;

public class AvgCostCalculator {
    public static enum LastTradeType {
    }
}
