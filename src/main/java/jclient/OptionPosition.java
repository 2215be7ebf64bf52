package jclient;

/** A position in an option: its contract, and the contract's details. */
public class OptionPosition {

    private final Contract2 contract;

    public OptionPosition(Contract2 contract) {
        this.contract = contract;
    }

    public Contract2 getContract() {
        return contract;
    }

    public ContractDetails getDetails() {
        return contract.getContractDetails();
    }
}
