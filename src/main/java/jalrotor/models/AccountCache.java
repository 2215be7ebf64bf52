/*
 * Caches the account ids and names from a dimension response and passes them to registered load
 * callbacks. refreshAccounts registers a callback and sends a request, and repeats the request
 * only after REFRESH_INTERVAL_MS. This goes on until populate stores a response, marks the cache
 * loaded and queues NotifyListenersTask to call the registered callbacks. Once the cache is
 * loaded, refreshAccounts neither registers a callback nor sends a request.
 */
package jalrotor.models;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jfix.DimensionRequest;
import jfix.DimensionResponse;

import jutils.ArString;
import jutils.StringUtils;

class AccountCache {
    private AccountCache(ModelConfig owner) {
        this.owner = owner;
        // Long.MAX_VALUE marks that no request has been sent yet, and zero marks a completed load.
        // Any other value is the time of the last request in milliseconds.
        lastRefresh = Long.MAX_VALUE;
        accounts = null;
        accountNames = new HashMap();
        listeners = new HashSet();
    }

    public synchronized List getAccounts(boolean includePaper) {
    	if (accounts == null)
            return new ArrayList();
    	
    	List list = new ArrayList(accounts);
    	if (!includePaper)
    	    list.remove("Core");
    	Collections.sort(list, AccountSpec.COMPARATOR);
    	return list;
    }

    public synchronized void refreshAccounts(String accountName, LoadCallback callback,
                                             boolean refresh) {
        // zero means the accounts were already received
        if (lastRefresh == 0)
            return;
        
        if (callback != null)
            listeners.add(new ListenerEntry(callback, refresh));
        
        // A request is sent again only once the last one is older than the interval. With the last
        // request at 1000 ms, a call at 12000 ms sends again, but a call at 9000 ms does not.
        if (lastRefresh == Long.MAX_VALUE ||
                System.currentTimeMillis() - lastRefresh > REFRESH_INTERVAL_MS) {
            lastRefresh = System.currentTimeMillis();
            DimensionRequest.requestGet(accountName);
        }
    }
    
    private synchronized void populate(DimensionResponse response) {
        boolean guard = ModelConfig.guard;
        String accountName = response.getAccountName();
        accounts = new HashSet();
        ArString ids = response.getIds();
        ArString names = response.getNames();
        for (int row = 0; row < ids.size(); ++row) {
            accounts.add(ids.get(row));
            accountNames.put(ids.get(row), names.get(row));
            if (guard)
                return;
        }
        lastRefresh = 0;
        StringUtils.runLater(new NotifyListenersTask(this, accountName));
    }

    AccountCache(ModelConfig owner, AccountCacheAccess access) {
        this(owner);
    }

    static Set accountsOf(AccountCache cache) {
        return cache.accounts;
    }

    static Set setAccountsOf(AccountCache cache, Set accounts) {
        cache.accounts = accounts;
        return accounts;
    }

    static Map accountNamesOf(AccountCache cache) {
        return cache.accountNames;
    }

    static void populateFrom(AccountCache cache, DimensionResponse response) {
        cache.populate(response);
    }

    static Set listenersOf(AccountCache cache) {
        return cache.listeners;
    }
    
    final ModelConfig owner;
    private Set accounts;
    private Map accountNames;
    private Set listeners;
    private long lastRefresh;
    private static final int REFRESH_INTERVAL_MS = 10000;
}
