package jsecdef.batch;

import jclient.Contract2;

/** Told the contracts of a batch request once they are loaded. */
public interface ContractBatchListener {
    void onContractsLoaded(Contract2[] contracts);
}
