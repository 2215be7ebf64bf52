package trader.rebalance.data;

public class RebalanceData {
}
