package feature.xmlalgo;

import jclient.Contract2;

/** A request for the algo definitions of a contract (the exchanges that offer each algo for it). */
public class ResizablePopup {
    private final Contract2 contract;

    public ResizablePopup(Contract2 contract) {
        this.contract = contract;
    }

    public Contract2 getContract() {
        return contract;
    }
}
