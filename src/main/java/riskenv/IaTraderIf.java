package riskenv;

/**
 * The analytics side of the risk navigator: its query tool and the errors of hedge orders it
 * creates.
 */
public interface IaTraderIf {
    JConQueryToolAdapterIf getJConQueryToolAdapter();

    public static enum HedgeOrderErrorCode {
        UNKNOWN_EC
    }
}
