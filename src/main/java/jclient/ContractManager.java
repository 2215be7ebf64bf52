package jclient;

import java.util.HashMap;
import java.util.Map;

/**
 * The session's contracts by id and exchange: a contract asked for on another exchange is made once
 * from the definition of the one given and then handed out again.
 */
public class ContractManager {
    private final Map byExchange = new HashMap();

    /** The contract with the same definition routed to the exchange; the contract itself when it is already there. */
    public synchronized Contract2 withExchange(Contract2 contract, String exchange) {
        if (contract == null || exchange == null || exchange.equals(contract.getExchange()))
            return contract;
        String key = contract.getConid() + "@" + exchange;
        Contract2 routed = (Contract2) byExchange.get(key);
        if (routed == null) {
            routed = new Contract2();
            routed.setConid(contract.getConid());
            routed.setSymbol(contract.getSymbol());
            routed.setSecType(contract.getSecType());
            routed.setPrimaryExchange(contract.getPrimaryExchange());
            routed.setCurrency(contract.getCurrency());
            routed.setLocalSymbol(contract.getLocalSymbol());
            routed.setExpiry(contract.getExpiry());
            routed.setStrike(contract.getStrike());
            routed.setRight(contract.getRight());
            routed.setMultiplier(contract.getMultiplier());
            routed.setExchange(exchange);
            byExchange.put(key, routed);
        }
        return routed;
    }
}
