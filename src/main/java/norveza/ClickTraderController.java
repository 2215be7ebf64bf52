package norveza;

import jclient.Contract2;

/** Drives one click trader: the contract it trades. */
public class ClickTraderController {
    private final Contract2 contract;

    public ClickTraderController(Contract2 contract) {
        this.contract = contract;
    }

    public Contract2 getContract() {
        return contract;
    }
}
