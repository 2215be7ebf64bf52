package riskenv;

public interface IaTraderIf {
    public static enum HedgeOrderErrorCode {
    }
}
