package talrenex;

import jclient.Contract2;

/**
 * Takes the contract details looked up for an execution row: the row takes the contract, or, when
 * none is found, falls back on what its report says.
 */
public class ContractCallback implements trader.common.data.ContractCallback {
    final ExecRow row;

    ContractCallback(ExecRow row) {
        this.row = row;
    }

    public void onContract(Contract2 contract) {
        if (contract != null) {
            row.applyUpdate(contract);
        } else {
            row.onNoECAvailable();
        }
    }
}
