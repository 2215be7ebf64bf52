package trader.order;

public enum FundamentalsView {
}
