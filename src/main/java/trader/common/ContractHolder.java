package trader.common;

import jclient.Contract2;

/**
 * Holds the contract a view shows; the view's owner sets it.
 */
public class ContractHolder {
    private Contract2 contract;

    public Contract2 getContract() {
        return contract;
    }

    public void setContract(Contract2 contract) {
        this.contract = contract;
    }
}
