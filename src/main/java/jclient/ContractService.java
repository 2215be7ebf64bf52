package jclient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jfix.ConidExchangePair;
import jfix.ContractDetailsRequest;
import jfix.OrderType;
import jfix.SecDefRequest;

import jsecdef.SecDef;
import jsecdef.SecDefList;
import jsecdef.SecDefResponse;
import jsecdef.SecDefResult;

import trader.common.data.ContractCallback;
import trader.common.data.LegRequestListener;

/**
 * Contract lookups by contract id. A contract the session holds is handed over at once; for any
 * other a contract details request goes to the server, and the callbacks get the contract when the
 * session makes it from the answer's definition (ContractCache.lookup).
 */
public class ContractService {
    private final AppContext context;
    /** The callbacks waiting for a contract, by contract id. */
    private final Map pending = new HashMap();

    ContractService(AppContext context) {
        this.context = context;
    }

    /**
     * Asks for the contract of the key; with resend a request goes out even while one for the same
     * contract is waiting.
     */
    public void request(ConidExchangePair key, boolean resend, ContractCallback callback) {
        Contract2 held = context.getContractCache().getContract(key.conid());
        if (held != null) {
            callback.onContract(held);
            return;
        }
        boolean waiting;
        synchronized (pending) {
            Integer conid = Integer.valueOf(key.conid());
            List callbacks = (List) pending.get(conid);
            waiting = callbacks != null;
            if (callbacks == null) {
                callbacks = new ArrayList();
                pending.put(conid, callbacks);
            }
            callbacks.add(callback);
        }
        if (!waiting || resend) {
            ContractDetailsRequest request = new ContractDetailsRequest("ContractService");
            request.add(new ConidExchangePair(key.conid(), key.exchange()));
            context.submit(request);
        }
    }

    /** The callbacks waiting for a definition (SecDefCallback), by contract id. */
    private final Map pendingDefinitions = new HashMap();

    /**
     * Asks the server for the definition of the contract at the exchange, on behalf of the
     * requester; the callback gets it when the session receives it (onDefinition).
     */
    public void request(int conid, String exchange, String requester, SecDefCallback callback) {
        synchronized (pendingDefinitions) {
            Integer key = Integer.valueOf(conid);
            List callbacks = (List) pendingDefinitions.get(key);
            if (callbacks == null) {
                callbacks = new ArrayList();
                pendingDefinitions.put(key, callbacks);
            }
            callbacks.add(callback);
        }
        ContractDetailsRequest request = new ContractDetailsRequest(requester);
        request.add(new ConidExchangePair(conid, exchange));
        context.submit(request);
    }

    /** The definition requests waiting for an answer, each with its callback and the contract ids it took (SecDefRequest, ProcessCallback, Set). */
    private final List pendingLookups = new ArrayList();

    /**
     * Sends the definition request; the callback gets each definition whose answer names the request (its
     * id, 320: a request may have several, such as an option chain), else the first definition the session
     * receives that matches it (symbol, and the security type and exchange where the request names them).
     */
    public void request(SecDefRequest request, ProcessCallback callback) {
        synchronized (pendingLookups) {
            pendingLookups.add(new Object[] { request, callback, new java.util.HashSet() });
        }
        context.submit(request);
    }

    /**
     * Asks for the definitions of a contract as the user entered it: its symbol, type and exchange,
     * with the expiry, and the strike and right ('1' for a call, '0' for a put), where the type has them. The handler
     * gets the definitions that answer it.
     */
    public void request(jsecdef.SecurityDefinition entered, final SecDefHandler handler) {
        SecDefRequest query = new SecDefRequest();
        query.setSymbol(entered.getSymbol());
        if (entered.getSecType() != null)
            query.setSecType(entered.getSecType());
        query.setExchange(entered.getExchange());
        if (query.getSecType().hasExpiry())
            query.setExpiry(entered.getExpiry());
        if (query.getSecType().hasStrike()) {
            query.setStrike(entered.getStrike());
            query.setCategory(entered.getRight());
        }
        request(query, new ProcessCallback() {
            public void process(SecDefResponse response, AppContext client, ManagedFrame window) {
                handler.process(response, client, null);
            }
        });
    }

    private static boolean matches(SecDefRequest request, SecDef definition) {
        return request.getSymbol() != null && request.getSymbol().equalsIgnoreCase(definition.getSymbol())
                && (request.getSecType() == null || request.getSecType() == definition.getType())
                && (request.getExchange() == null || request.getExchange().equals(definition.getExchange()));
    }

    /** The session received a definition: the callbacks waiting for its contract id, or for a request it answers, get it. */
    public void onDefinition(SecDef definition) {
        List answered = new ArrayList();
        synchronized (pendingLookups) {
            // the lookup the answer names takes each of its definitions once and stays for the request's further ones
            boolean named = false;
            for (Iterator it = pendingLookups.iterator(); it.hasNext();) {
                Object[] lookup = (Object[]) it.next();
                if (definition.getRequestId() != null && definition.getRequestId().equals(((SecDefRequest) lookup[0]).getRequestId())) {
                    named = true;
                    if (((java.util.Set) lookup[2]).add(Integer.valueOf(definition.getConid())))
                        answered.add(lookup[1]);
                }
            }
            for (Iterator it = pendingLookups.iterator(); !named && it.hasNext();) {
                Object[] lookup = (Object[]) it.next();
                if (matches((SecDefRequest) lookup[0], definition)) {
                    answered.add(lookup[1]);
                    it.remove();
                }
            }
        }
        for (Iterator it = answered.iterator(); it.hasNext();) {
            SecDefList found = new SecDefList();
            found.add(definition);
            ((ProcessCallback) it.next()).process(new SecDefResponse(found), context, null);
        }
        List callbacks;
        synchronized (pendingDefinitions) {
            callbacks = (List) pendingDefinitions.remove(Integer.valueOf(definition.getConid()));
        }
        if (callbacks == null)
            return;
        SecDefList definitions = new SecDefList();
        definitions.add(definition);
        for (Iterator it = callbacks.iterator(); it.hasNext();) {
            Object callback = it.next();
            if (callback instanceof SecDefCallback)
                ((SecDefCallback) callback).process(new SecDefResult(definitions), context, null);
            else
                ((ProcessCallback) callback).process(new SecDefResponse(definitions), context, null);
        }
    }

    /**
     * Asks the server for the definition of the contract at the exchange, on behalf of the
     * requester; the callback gets the answer as a definition response when the session receives it.
     */
    public void requestSecDef(int conid, String exchange, String requester, ProcessCallback callback) {
        synchronized (pendingDefinitions) {
            Integer key = Integer.valueOf(conid);
            List callbacks = (List) pendingDefinitions.get(key);
            if (callbacks == null) {
                callbacks = new ArrayList();
                pendingDefinitions.put(key, callbacks);
            }
            callbacks.add(callback);
        }
        ContractDetailsRequest request = new ContractDetailsRequest(requester);
        request.add(new ConidExchangePair(conid, exchange));
        context.submit(request);
    }

    /** The lookup of a contract by id at any exchange; its callbacks are given with onComplete. */
    public Lookup lookup(int conid, OrderType secType) {
        return new Lookup(conid);
    }

    /** The session made a contract from a definition: the callbacks waiting for it get it. */
    public void onContract(Contract2 contract) {
        List callbacks;
        synchronized (pending) {
            callbacks = (List) pending.remove(Integer.valueOf(contract.getConid()));
        }
        if (callbacks == null)
            return;
        for (Iterator it = callbacks.iterator(); it.hasNext();)
            ((ContractCallback) it.next()).onContract(contract);
    }

    /** One lookup by contract id. */
    public class Lookup {
        private final int conid;

        Lookup(int conid) {
            this.conid = conid;
        }

        public void onComplete(ContractCallback callback) {
            request(new ConidExchangePair(conid, null), false, callback);
        }
    }

    /**
     * Puts the definition's contract in the page row the entry's request was made for: the requester's
     * page gets a ticker row of the contract in place of the registered row, which is then released, and the
     * request is answered.
     */
    public void request(ContractEntry entry, SecDef definition, ComboRow requester) {
        final RowContext row = context.getRequestRegistry().getRow((RequestId) entry);
        context.getRequestRegistry().complete((RequestId) entry);
        final AccountInfo page = context.getAccounts().getAccount(requester.getKey());
        Contract2 held = context.getContractCache().getContract(definition.getConid());
        final Contract2 contract = held != null ? held : context.getContractCache().lookup(definition);
        jutils.StringUtils.runLater(new Runnable() {
            public void run() {
                int index = page == null ? -1 : page.rowIndexOf(row);
                if (index < 0)
                    return;
                page.replaceRow(index, new TickerRow(page, contract));
                row.onRemoved();
            }
        });
    }

    /**
     * Asks for the contract of a combination leg; the listener gets it as resolved, or the reason it was
     * rejected. The owner and the requester's name are not sent: one request serves every caller of the conid.
     */
    public void request(ConidExchangePair key, ContractRequester owner, String requester, final LegRequestListener listener) {
        request(key, false, new ContractCallback() {
            public void onContract(Contract2 result) {
                listener.onLegResolved(result);
            }

            public void onError(String reason) {
                listener.onLegRejected(reason);
            }
        });
    }

    /**
     * Asks for the contracts of all the keys; once each has come or failed, the listener gets those
     * that came, in the keys' order.
     */
    public void request(jfix.ArConidExchangePair keys, final jsecdef.batch.ContractBatchListener listener) {
        final Contract2[] loaded = new Contract2[keys.size()];
        final int[] left = { keys.size() };
        if (keys.isEmpty()) {
            listener.onContractsLoaded(loaded);
            return;
        }
        for (int i = 0; i < keys.size(); i++) {
            final int index = i;
            request(keys.pairAt(i), false, new ContractCallback() {
                public void onContract(Contract2 result) {
                    loaded[index] = result;
                    done();
                }

                public void onError(String reason) {
                    done();
                }

                private void done() {
                    synchronized (left) {
                        if (--left[0] > 0)
                            return;
                    }
                    List found = new ArrayList();
                    for (int j = 0; j < loaded.length; j++)
                        if (loaded[j] != null)
                            found.add(loaded[j]);
                    listener.onContractsLoaded((Contract2[]) found.toArray(new Contract2[found.size()]));
                }
            });
        }
    }

    /**
     * Asks for the definitions of the symbol at the exchange (an empty exchange: any); the callback
     * gets them as request(SecDefRequest, ProcessCallback) hands them on. The source is not sent.
     */
    public void requestSecDefs(String symbol, String exchange, trader.action.ActionSource source, ProcessCallback callback) {
        SecDefRequest request = new SecDefRequest();
        request.setSymbol(symbol);
        request.setSecType(null);
        request.setExchange(exchange == null || exchange.length() == 0 ? null : exchange);
        request(request, callback);
    }

    /**
     * Asks the server for the contract at the exchange on behalf of the requester, with no callback:
     * the answer's definition makes the session hold the contract (ContractCache.lookup), where its
     * pages find it. The owner is not sent.
     */
    public void subscribe(int conid, String exchange, String requester, RequestOwner owner) {
        ContractDetailsRequest request = new ContractDetailsRequest(requester);
        request.add(new ConidExchangePair(conid, exchange));
        context.submit(request);
    }

    /**
     * The server found nothing for a request (the answer names it, and the contract id asked for): the
     * lookups and definition requests waiting for it get an empty answer, the contract callbacks of the id
     * (and the contract manager's) the reason.
     */
    public void onNoDefinition(SecDef answer) {
        List answered = new ArrayList();
        synchronized (pendingLookups) {
            for (Iterator it = pendingLookups.iterator(); it.hasNext();) {
                Object[] lookup = (Object[]) it.next();
                if (answer.getRequestId() != null && answer.getRequestId().equals(((SecDefRequest) lookup[0]).getRequestId())) {
                    answered.add(lookup[1]);
                    it.remove();
                }
            }
        }
        synchronized (pendingDefinitions) {
            List callbacks = (List) pendingDefinitions.remove(Integer.valueOf(answer.getConid()));
            if (callbacks != null)
                answered.addAll(callbacks);
        }
        for (Iterator it = answered.iterator(); it.hasNext();) {
            Object callback = it.next();
            if (callback instanceof SecDefCallback)
                ((SecDefCallback) callback).process(new SecDefResult(new SecDefList()), context, null);
            else
                ((ProcessCallback) callback).process(new SecDefResponse(new SecDefList()), context, null);
        }
        List waiting;
        synchronized (pending) {
            waiting = (List) pending.remove(Integer.valueOf(answer.getConid()));
        }
        for (int i = 0; waiting != null && i < waiting.size(); i++)
            ((ContractCallback) waiting.get(i)).onError("No contract " + answer.getConid());
        context.getContractManager().fail(answer.getConid(), "No contract " + answer.getConid());
    }

    /**
     * Asks for the definitions of the pairs; the listener gets those that came, in the pairs' order: each
     * its contract's terms at its pair's exchange (the session holds one contract an id, at its own exchange).
     */
    public void requestBatch(final jfix.ArConidExchangePair pairs, final jsecdef.batch.BatchListener listener) {
        request(pairs, new jsecdef.batch.ContractBatchListener() {
            public void onContractsLoaded(Contract2[] contracts) {
                jsecdef.SecurityDefinitionList definitions = new jsecdef.SecurityDefinitionList();
                for (int i = 0; i < pairs.size(); i++) {
                    Contract2 contract = context.getContractCache().getContract(pairs.pairAt(i).conid());
                    if (contract == null)
                        continue;
                    jsecdef.SecurityDefinition listed = new jsecdef.SecurityDefinition();
                    listed.setConid(contract.getConid());
                    listed.setSymbol(contract.getSymbol());
                    listed.setSecType(contract.getSecType());
                    listed.setCurrency(contract.getCurrency());
                    listed.setPrimaryExchange(contract.getPrimaryExchange());
                    listed.setExchange(pairs.pairAt(i).exchange());
                    definitions.add(listed);
                }
                listener.onBatch(definitions);
            }
        });
    }

    /** Loads the trading schedule of the contract of the id; a contract that cannot be had completes the listener. */
    public void request(int conid, final feature.timerange.ResultListener listener) {
        request(ConidExchangePair.forConid(conid), false, new ContractCallback() {
            public void onContract(Contract2 result) {
                context.getScheduleLoader().loadByContract(result, listener);
            }

            public void onError(String reason) {
                listener.onComplete();
            }
        });
    }
}
