package jclient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jfix.ConidExchangePair;
import jfix.ContractDetailsRequest;

import trader.common.data.DataCallback;
import trader.common.data.EcCallback;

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

    // The callbacks waiting for the contract of a conid, by conid.
    private final Map waiting = new HashMap();

    /** Asks for the contract of the conid for the account (see the labelled form). */
    public void subscribe(int conid, String account, DataCallback callback) {
        subscribe(conid, account, "ContractManager", callback);
    }

    /**
     * The callback (an EcCallback) is told the contract of the conid: at once when the session holds
     * it, else when the contract details reply comes in (deliver) or the request fails (fail). The first
     * waiter of a conid sends one contract details request named after the label; later waiters share
     * it. A contract is the same for every account, so the account only names who waits.
     */
    public void subscribe(int conid, String account, String label, DataCallback callback) {
        Contract2 held = AppContext.getInstance().getContractCache().getContract(conid);
        if (held != null) {
            ((EcCallback) callback).onEcReceived(held);
            return;
        }
        Integer key = Integer.valueOf(conid);
        synchronized (this) {
            List list = (List) waiting.get(key);
            if (list != null) {
                list.add(callback);
                return;
            }
            list = new ArrayList();
            list.add(callback);
            waiting.put(key, list);
        }
        ContractDetailsRequest request = new ContractDetailsRequest(label);
        request.add(ConidExchangePair.forConid(conid));
        if (!AppContext.getInstance().submit(request))
            fail(conid, "Sending the contract request failed");
    }

    /** The reply's contract: each callback waiting for its conid is told it. */
    public void deliver(Contract2 contract) {
        List list;
        synchronized (this) {
            list = (List) waiting.remove(Integer.valueOf(contract.getConid()));
        }
        for (int i = 0; list != null && i < list.size(); i++)
            ((EcCallback) list.get(i)).onEcReceived(contract);
    }

    /** No contract for the conid: each callback waiting for it is told why. */
    public void fail(int conid, String message) {
        List list;
        synchronized (this) {
            list = (List) waiting.remove(Integer.valueOf(conid));
        }
        for (int i = 0; list != null && i < list.size(); i++)
            ((EcCallback) list.get(i)).onEcError(message);
    }

    /** The contracts the session holds for the conid: the cached one and its copies routed to other exchanges. */
    public synchronized List getContracts(int conid) {
        List list = new ArrayList();
        Contract2 held = AppContext.getInstance().getContractCache().getContract(conid);
        if (held != null)
            list.add(held);
        for (Iterator it = byExchange.values().iterator(); it.hasNext();) {
            Contract2 routed = (Contract2) it.next();
            if (routed.getConid() == conid)
                list.add(routed);
        }
        return list;
    }

    /** What asks the server for the company details of the session's contracts. */
    public ContractDetailsLoader getDetailsRequester() {
        return AppContext.getInstance().getDetailsLoader();
    }
}
