package trader.configuration.data;

import jclient.Contract2;

/**
 * A symbol typed into a quote row, with the contract it loaded (null until one did). It shows as
 * its text in the symbol editor's choices.
 */
public class QuoteElement {
    private final String text;
    private Contract2 contract;

    public QuoteElement(String text, Contract2 contract) {
        this.text = text;
        this.contract = contract;
    }

    public String getText() {
        return text;
    }

    public Contract2 getContract() {
        return contract;
    }

    public void setContract(Contract2 contract) {
        this.contract = contract;
    }

    public String toString() {
        return text;
    }
}
