package ia.marketdata;

/**
 * Told when a subscription receives new data for its contract.
 */
public interface ContractListener {
    void onContractChanged(ContractSubscription subscription);
}
