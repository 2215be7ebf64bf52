package jclient;

public class ContractInputPanel {

    private int contractId;

    public ContractInputPanel() {
    }

    public int getContractId() {
        return contractId;
    }

}
