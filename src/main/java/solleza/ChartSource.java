package solleza;

import jclient.Contract2;

/** The contract whose data a chart or time and sales window asks for, and its exchange. */
public class ChartSource {
    private final Contract2 contract;

    public ChartSource(Contract2 contract) {
        this.contract = contract;
    }

    public Contract2 getContract() {
        return contract;
    }

    public String getExchange() {
        return contract == null ? null : contract.getExchange();
    }
}
