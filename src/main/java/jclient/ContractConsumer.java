package jclient;

public interface ContractConsumer {

    /** Takes one contract: its id, security type and exchange. */
    void accept(int conid, jfix.OrderType secType, String exchange);
}
