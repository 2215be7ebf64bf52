package jclient;

import java.util.Hashtable;

/**
 * The requests of a restored page's rows, by the contract and exchange they wait for. The list of a
 * plain contract is asked for as it is put in (ComboManager.request); a combo's list goes out when it
 * is submitted.
 */
public class ComboMap extends Hashtable {

    public synchronized Object put(Object key, Object value) {
        Object old = super.put(key, value);
        if (old == null && value instanceof RequestList && key instanceof jfix.ConidExchangePair
                && !(key instanceof jalrorio.ConidExchangeComboKey) && AppContext.getInstance() != null)
            AppContext.getInstance().getComboManager().request((jfix.ConidExchangePair) key, (RequestList) value);
        return old;
    }
}
