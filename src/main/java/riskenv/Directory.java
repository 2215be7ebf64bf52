package riskenv;

/**
 * Where the risk navigator leaves its adapters when it is loaded; without it both are null.
 */
public class Directory {
    private static final Directory instance = new Directory();

    private RiskNavAdapterIf riskNavAdapter;
    private IaTraderIf iaAdapter;

    public static Directory getInstance() {
        return instance;
    }

    public synchronized RiskNavAdapterIf getRiskNavAdapter() {
        return riskNavAdapter;
    }

    public synchronized void setRiskNavAdapter(RiskNavAdapterIf adapter) {
        this.riskNavAdapter = adapter;
    }

    public synchronized IaTraderIf getIaAdapter() {
        return iaAdapter;
    }

    public synchronized void setIaAdapter(IaTraderIf adapter) {
        this.iaAdapter = adapter;
    }
}
