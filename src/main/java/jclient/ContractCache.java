package jclient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jconnection.service.ContractKey;
import jfix.OrderType;
import jsecdef.SecDef;

/**
 * The session's known contracts by contract id: a contract made from a definition is kept and
 * handed out again for that id.
 */
public class ContractCache {
    private final Map byConid = new HashMap();

    /** The contract held for the id, or null when none is. */
    public synchronized Contract2 getContract(int conid) {
        return (Contract2) byConid.get(Integer.valueOf(conid));
    }

    public Contract2 findByConid(int conid) {
        return getContract(conid);
    }

    /** Stops holding the contract (nothing watches it any more); a later lookup makes a fresh one. */
    public synchronized void release(Contract2 contract) {
        if (contract != null && byConid.get(Integer.valueOf(contract.getConid())) == contract)
            byConid.remove(Integer.valueOf(contract.getConid()));
    }

    /** The contract of the definition: the one held for its id, else one made from it and kept. */
    public Contract2 lookup(SecDef def) {
        Contract2 contract = hold(def);
        // The callbacks waiting for the definition or its contract run outside the cache's lock.
        if (def != null && AppContext.getInstance() != null) {
            AppContext.getInstance().getContractService().onDefinition(def);
            AppContext.getInstance().getContractManager().deliver(contract);
        }
        return contract;
    }

    private synchronized Contract2 hold(SecDef def) {
        if (def == null)
            return null;
        Contract2 contract = getContract(def.getConid());
        if (contract == null) {
            contract = fill(new Contract2(), def);
            byConid.put(Integer.valueOf(def.getConid()), contract);
            if (AppContext.getInstance() != null)
                AppContext.getInstance().getContractService().onContract(contract);
        }
        return contract;
    }

    public Contract2 fromSecDef(SecDef def) {
        return lookup(def);
    }

    /** The held contracts of the symbol and security type; OrderType.DEFAULT takes every type. */
    public synchronized List lookup(String symbol, OrderType type) {
        List found = new ArrayList();
        for (Iterator it = byConid.values().iterator(); it.hasNext();) {
            Contract2 contract = (Contract2) it.next();
            if (symbol != null && symbol.equals(contract.getSymbol())
                    && (type == OrderType.DEFAULT || type == contract.getSecType()))
                found.add(contract);
        }
        return found;
    }

    /**
     * A held contract that the key describes: its exchange, security type and currency, where "*" and
     * OrderType.ANY match any; null when none is held.
     */
    public synchronized Contract2 lookup(ContractKey key) {
        for (Iterator it = byConid.values().iterator(); it.hasNext();) {
            Contract2 contract = (Contract2) it.next();
            if (matches(key.getExchange(), contract.getExchange())
                    && (key.getSecType() == OrderType.ANY || key.getSecType() == contract.getSecType())
                    && (key.getCurrency() == null || key.getCurrency().length() == 0
                        || matches(key.getCurrency(), contract.getCurrency())))
                return contract;
        }
        return null;
    }

    private static boolean matches(String pattern, String value) {
        return "*".equals(pattern) || (pattern != null && pattern.equals(value));
    }

    /** The contract takes the definition's terms and keeps the definition: it is complete. */
    static Contract2 fill(Contract2 contract, SecDef def) {
        contract.setConid(def.getConid());
        contract.setSymbol(def.getSymbol());
        contract.setSecType(def.getSecType());
        contract.setExchange(def.getExchange());
        contract.setPrimaryExchange(def.getPrimaryExchange());
        contract.setCurrency(def.getCurrency());
        contract.setLocalSymbol(def.getLocalSymbol());
        contract.setExpiry(def.getExpiry());
        contract.setStrike(def.getStrike());
        contract.setRight(def.getRight());
        contract.setMultiplier(def.getMultiplier());
        contract.setUnderlyingConid(def.getUnderlyingConid());
        contract.setExchangeList(def.getValidExchanges());
        contract.setMarketRule(def.getMarketRule());
        contract.setSecDef(def);
        contract.complete();
        return contract;
    }

    /** The contracts held now (a copy: changing subscriptions while walking them leaves the cache alone). */
    public synchronized List getContracts() {
        return new ArrayList(byConid.values());
    }

    /** The contract held for the key's id; the key itself while none is held. */
    public Contract2 lookup(Contract2 key) {
        Contract2 held = getContract(key.getConid());
        return held != null ? held : key;
    }

    /** The contract held for the id (getContract). */
    public Contract2 byConid(int conid) {
        return getContract(conid);
    }

    /** The contract held for the pair's id; null when none is. */
    public Contract2 getByConid(jfix.ConidExchangePair pair) {
        return getContract(pair.conid());
    }

    /**
     * A held contract the spec describes: its symbol, and the security type, exchange, currency,
     * expiry, strike and right where the spec names them; null when none is held.
     */
    public synchronized Contract2 getBySpec(ContractSpec spec) {
        for (Iterator it = byConid.values().iterator(); it.hasNext();) {
            Contract2 contract = (Contract2) it.next();
            if (spec.getSymbol() != null && spec.getSymbol().equalsIgnoreCase(contract.getSymbol())
                    && (spec.getSecType() == null || spec.getSecType() == contract.getSecType())
                    && (spec.getExchange() == null || spec.getExchange().equalsIgnoreCase(contract.getExchange()))
                    && (spec.getCurrency() == null || spec.getCurrency().equalsIgnoreCase(contract.getCurrency()))
                    && (spec.getExpiry() == null || (contract.getExpiry() != null && contract.getExpiry().startsWith(spec.getExpiry())))
                    && (spec.getStrike() == Double.MAX_VALUE || spec.getStrike() == contract.getStrike())
                    && (spec.getRight() == ' ' || spec.getRight() == contract.getRight()))
                return contract;
        }
        return null;
    }

    /** The contract of a definition the session received. */
    public Contract2 toContract(jsecdef.ContractDef definition) {
        return definition instanceof SecDef ? lookup((SecDef) definition) : getContract(definition.getConid());
    }

    /** The session's contract of the definition: the one held for its id, else one made from it. */
    public Contract2 forSecDef(SecDef def) {
        Contract2 contract = def == null ? null : getContract(def.getConid());
        return contract != null ? contract : lookup(def);
    }

    /** The name of the cache, as failures of its contracts are reported under it: the session's user. */
    public String getName() {
        AppContext context = AppContext.getInstance();
        return context == null ? null : context.getUserName();
    }

    /** Hands the listener the contract of the id: at once when it is held, else once its definition comes. */
    public void requestContract(int conid, OrderType type, final trader.common.data.DataListener listener) {
        AppContext.getInstance().getContractService().lookup(conid, type).onComplete(new trader.common.data.ContractCallback() {
            public void onContract(Contract2 result) {
                listener.onChange(result);
            }
        });
    }
}
