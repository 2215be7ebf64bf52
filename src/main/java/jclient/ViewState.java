package jclient;

/** How a contract is shown: in option mode while it has its option panel open. */
public class ViewState {
    private final Contract2 contract;

    public ViewState(Contract2 contract) {
        this.contract = contract;
    }

    public boolean isOptionMode() {
        return contract.getOptionPanel() != null;
    }
}
