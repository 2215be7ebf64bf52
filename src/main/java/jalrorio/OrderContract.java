package jalrorio;

import jclient.Contract2;

/**
 * One leg of an order as a check or message names it: the leg's symbol, the exchange it is routed
 * to and its contract.
 */
public class OrderContract {
    private final String symbol;
    private final String exchange;
    private final Contract2 instrument;

    public OrderContract(String symbol, String exchange, Contract2 instrument) {
        this.symbol = symbol;
        this.exchange = exchange;
        this.instrument = instrument;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getExchange() {
        return exchange;
    }

    public Contract2 getInstrument() {
        return instrument;
    }
}
