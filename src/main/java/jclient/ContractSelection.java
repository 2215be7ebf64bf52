package jclient;

/** The contract a chart was opened for from a selection; the chart drops it when it trades another contract. */
public class ContractSelection {
    private final Contract2 contract;

    public ContractSelection(Contract2 contract) {
        this.contract = contract;
    }

    public Contract2 getContract() {
        return contract;
    }

    /** Whether the selection holds this contract (the same one, or one with the same known contract id). */
    public boolean contains(Contract2 other) {
        return contract != null && other != null && (contract == other || contract.getConid() > 0 && contract.getConid() == other.getConid());
    }
}
