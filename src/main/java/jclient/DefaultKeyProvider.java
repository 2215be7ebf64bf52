package jclient;

import jfix.OrderType;

/** What a row's order default is looked up by: the security type and the symbol of its contract. */
public class DefaultKeyProvider {
    private final QuoteRow row;

    public DefaultKeyProvider(QuoteRow row) {
        this.row = row;
    }

    public String getSecType() {
        Contract2 contract = row.getSnapshot();
        OrderType type = contract == null ? null : contract.secType();
        return type == null ? null : type.getName();
    }

    public String getSymbol() {
        Contract2 contract = row.getSnapshot();
        return contract == null ? null : contract.getSymbol();
    }
}
