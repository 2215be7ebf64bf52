package trader.common.factory;

import jclient.Contract2;
import jclient.DataRow;

public interface ContractTarget {
    /** The contract chosen for the row (from the contract menu shown for a typed symbol). */
    void onContractSelected(Contract2 contract, DataRow row);
}
