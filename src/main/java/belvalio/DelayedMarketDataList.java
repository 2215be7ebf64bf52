package belvalio;

import java.util.HashSet;
import java.util.Set;

/**
 * Contracts for which the user chose delayed market data instead of subscribing.
 */
public class DelayedMarketDataList {

    private final HashSet m_contracts = new HashSet();

    public DelayedMarketDataList() {
    }

    public synchronized void addContracts(Set contractKeys) {
        m_contracts.addAll(contractKeys);
    }
}
