/*
 * Caches the model names and their details for each account or group, and keeps a separate map
 * from a key to a set of account names. loadModels creates an AccountCache on first use, returns
 * what it holds or asks it to refresh, and reports through a LoadCallback. Create, update and
 * delete requests go out through DimensionRequest; handleResponse later applies replies to the
 * matching cache and asks the client session to refresh that account. handleModelsResponse
 * replaces a stored account set from a DimensionUpdate and notifies the registered listeners.
 */
package jalrotor.models;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jclient.AppContext;

import jfix.DimensionMessage;
import jfix.DimensionRequest;
import jfix.DimensionResponse;
import jfix.DimensionUpdate;
import jfix.FixDimensionRequest;
import jfix.FixDimensionRequest.RequestType;

import jutils.ListenerList;
import jutils.StringUtils;

import trader.portfolio.AccountSettings;

public class ModelManager extends ModelConfig {

    /**
     * The UpdateCallback listeners that handleModelsResponse tells about each new account set.
     */
    private final ListenerList listeners = new ListenerList();
    public static final boolean ENABLE_LOCAL_LOOKUP = false;
    /**
     * Maps a key to a Set of account names; handleModelsResponse, addModelToAccount and
     * getMemberAccounts use the model name as the key.
     */
    private final Map modelsByAccount = new HashMap();
    public static final boolean ENABLE_REMOTE_LOOKUP = false;
    public static final int MAX_CACHED_ACCOUNTS = 20;
    /**
     * Holds one AccountCache per account or group key. Entries are created lazily by loadModels
     * and emptied only by clearCache; loadModels, clearCache, getModelDetail and handleResponse
     * touch the map under this manager's lock.
     */
    private final Map cacheByAccount = new HashMap();
    /**
     * Static map from request id to the AccountSpec the request was sent for, shared by all
     * instances; registerSpec and getSpec lock the class.
     */
    private static Map specsById = new HashMap();
    /**
     * Static flag, read throughout the package, that changes which checks and branches run.
     */
    public static boolean testMode;

    /**
     * Returns the cached model list for the key, or null when nothing is cached yet. With a
     * callback and no cached list, it asks the AccountCache to refresh. Otherwise, if
     * callbackEvenIfCached is set, it delivers the list through ModelCallbackRunnable on a
     * background thread.
     */
    public synchronized List loadModels(String accountOrGroup, LoadCallback callback, boolean refresh, boolean callbackEvenIfCached) {
        AccountCache holder = (AccountCache) cacheByAccount.get(accountOrGroup);
        // The first lookup for a key creates its holder under the manager's lock, so two callers
        // never get different holders for one key.
        if (holder == null) {
            holder = new AccountCache(this, null);
            cacheByAccount.put(accountOrGroup, holder);
        }

        // The holder's lock guards its contents; handleResponse also takes this lock while
        // applying replies.
        synchronized (holder) {
            // A key counts as local-only when the session is not multi-account, when the key is a
            // special account, or when it is neither an FA account nor an FA group.
            boolean localOnly = !getSession().getClientSession().isMultiAccount()
                || getSession().getAccountData().isSpecialAccount(accountOrGroup)
                || !AccountSettings.isFaAccount(accountOrGroup) && !AccountSettings.isFaGroup(accountOrGroup);

            // Accounts that cannot hold models get an empty model set
            if (localOnly) {
                // The set is seeded only once, so later calls for such keys go through getAccounts
                // rather than being treated as uncached.
                if (AccountCache.accountsOf(holder) == null) {
                    AccountCache.setAccountsOf(holder, new HashSet());
                }
            }

            // A holder with no account set counts as uncached and yields null.
            List accounts = AccountCache.accountsOf(holder) != null ? holder.getAccounts(refresh) : null;

            if (accounts == null && callback != null) {
                holder.refreshAccounts(accountOrGroup, callback, refresh);
            } else if (callbackEvenIfCached) {
                StringUtils.runInBackground(new ModelCallbackRunnable(this, callback, accountOrGroup, accounts));
            }

            return accounts;
        }
    }

    /**
     * A synchronous lookup with no callback and no refresh; it can return null for an account
     * whose models were never loaded.
     */
    public List getModelsFor(AccountSpec account) {
        return loadModels(account.getAcctOrGroup(), null, false, false);
    }

    public synchronized void clearCache() {
        cacheByAccount.clear();
    }

    /**
     * The map lookup runs under the manager's lock and the detail read under the holder's lock.
     * Returns null when the key has no holder or the model has no entry.
     */
    public String getModelDetail(String accountOrGroup, String model) {
        AccountCache holder;
        synchronized (this) {
            holder = (AccountCache) cacheByAccount.get(accountOrGroup);
        }
        if (holder == null) {
            return null;
        }
        synchronized (holder) {
            return (String) AccountCache.accountNamesOf(holder).get(model);
        }
    }

    /**
     * The detail is always read under the current account key, whatever account the model is later
     * saved to.
     */
    public String getCurrentModelDetail(String model) {
        return getModelDetail(getCurrentAccountKey(), model);
    }

    /**
     * Only sends a create request; the cache changes later, when handleResponse applies the CREATE
     * reply.
     */
    public synchronized void saveModelValue(String model, String account, String details, double quantity) {
        DimensionRequest.requestCreate(account, model, details);
    }

    public synchronized void updateModelValue(String model, String account, String details) {
        DimensionRequest.requestUpdate(account, model, details);
    }

    public synchronized void clearModelValue(String model, String account) {
        DimensionRequest.requestDelete(account, model);
    }

    /**
     * Like loadModels, but outside test mode the models already cached for the primary account are
     * removed from both the returned list and the list a callback receives.
     */
    public List loadModelsWithCallback(String accountOrGroup, LoadCallback callback, boolean refresh, boolean callbackEvenIfCached) {
        ModelCallbackWrapper wrapper = null;
        if (callback != null) {
            wrapper = new ModelCallbackWrapper(this, callback);
        }
        List models = loadModels(accountOrGroup, wrapper, refresh, callbackEvenIfCached);
        if (!testMode) {
            if (models != null) {
                removeCachedModels(models);
            }
        }
        return models;
    }

    /**
     * Outside test mode, returns false when the current account's models are not loaded or do not
     * include the model. Otherwise it adds the account to the model's member set, if one exists,
     * and sends a create request carrying the current account's detail for the model.
     */
    public boolean addModelToAccount(String model, String account) {
        boolean inTest = testMode;
        List currentModels = loadCurrentModels(null, false, false);
        if (!inTest) {
            if (currentModels == null) {
                return false;
            }
            if (!currentModels.contains(model)) {
                return false;
            }
        }

        Object modelSet = !inTest ? modelsByAccount.get(model) : currentModels;
        if (modelSet != null) {
            ((Set) modelsByAccount.get(model)).add(account);
        }

        saveModelValue(model, account, getCurrentModelDetail(model), Double.MAX_VALUE);
        return true;
    }

    /**
     * An empty member set is stored first, so addModelToAccount finds a set to add to. Outside
     * test mode, each available account then goes through addModelToAccount and its checks.
     */
    private void initModelSet(String model) {
        boolean inTest = testMode;
        HashSet accounts = new HashSet();
        modelsByAccount.put(model, accounts);

        List available = getAvailableAccounts();
        // The model goes to every available account
        for (String currentName : (List<String>)available) {
            if (!inTest) {
                addModelToAccount(model, currentName);
            }
            if (inTest) break;
        }
    }

    /**
     * Returns a new list copied from the set stored under the key, so callers can change it
     * without touching the map.
     */
    public List getAccountModels(String account) {
        return new ArrayList((Collection) modelsByAccount.get(account));
    }

    /**
     * Outside test mode, drops the account from the model's member set if there is one; the delete
     * request is sent in every case.
     */
    public void removeModelFromAccount(String model, String account) {
        if (!testMode) {
            if (modelsByAccount.get(model) != null) {
                Set current = (Set) modelsByAccount.get(model);
                current.remove(account);
            }
        }
        clearModelValue(model, account);
    }

    /**
     * Outside test mode, returns false when the account has no holder; otherwise it looks for the
     * model name in the holder's list from getAccounts(true).
     */
    public boolean isModelInAccount(String model, String account) {
        boolean inTest = testMode;
        AccountCache holder = (AccountCache) cacheByAccount.get(account);
        if (!inTest) {
            if (holder == null) {
                return false;
            }
        }
        List accounts = holder.getAccounts(true);
        boolean present = accounts.contains(model);
        if (!inTest) {
            if (present) return true;
            present = false;
        }
        return present;
    }

    /**
     * Without model support, returns a new empty list, and with callbackEvenIfCached still reports
     * it in the background under the session's account name. Otherwise it loads for the current
     * account key.
     */
    public List loadCurrentModels(LoadCallback callback, boolean refresh, boolean callbackEvenIfCached) {
        if (!getSession().hasModelSupport()) {
            List empty = new ArrayList();
            if (callbackEvenIfCached) {
                StringUtils.runInBackground(new ModelsLoadedRunnable(this, callback, empty));
            }
            return empty;
        }
        return loadModels(getCurrentAccountKey(), callback, refresh, callbackEvenIfCached);
    }

    /**
     * Outside test mode, only an FA group session saves a value; others return without sending
     * anything.
     */
    public void setCurrentModelValue(String model, String details) {
        if (!testMode) {
            if (!getSession().isFaGroup()) return;
        }
        saveModelValue(model, getCurrentAccountKey(), details, Double.MAX_VALUE);
    }

    /**
     * Sends a delete request for the model to each of its member accounts and then to the current
     * account key; outside test mode only FA group sessions do this.
     */
    public void fetchModelsAsync(String model) {
        if (!testMode) {
            if (!getSession().isFaGroup()) return;
        }
        List accounts = getMemberAccounts(model);
        for (String account : (List<String>)accounts) {
            clearModelValue(model, account);
            if (testMode) return;
        }
        clearModelValue(model, getCurrentAccountKey());
    }

    /**
     * Outside test mode, the candidates are the FA account names for a group session, or just the
     * session's account otherwise. Only those that AccountSettings reports as FA accounts are
     * kept, so a single non-FA account yields an empty list.
     */
    public List getAvailableAccounts() {
        boolean inTest = testMode;
        List candidates = new ArrayList();
        boolean isGroup = getSession().isFaGroup();
        if (!inTest) {
            if (isGroup) {
                candidates = getSession().getFaData().getFaAccountNames();
            } else {
                candidates.add(getSession().getAccountName());
            }
        }

        List result = new ArrayList();
        for (String accountName : (List<String>)candidates) {
            boolean isFa = AccountSettings.isFaAccount(accountName);
            if (!inTest) {
                if (isFa) {
                    result.add(accountName);
                }
            }
            if (inTest) break;
        }
        return result;
    }

    /**
     * Sessions without model support use the plain account name as the key; others use the client
     * session's primary account key.
     */
    public String getCurrentAccountKey() {
        if (!getSession().hasModelSupport()) return getSession().getAccountName();
        return getSession().getClientSession().getPrimaryAccountKey();
    }

    public String getActiveAccount() {
        if (testMode) return getSession().getAccountName();
        if (getSession().isFaGroup()) return getSession().getClientSession().getPrimaryAccountKey();
        return getSession().getAccountName();
    }

    public String getSecondaryAccount() {
        if (testMode) return getSession().getAccountName();
        if (getSession().isFaGroup()) return getSession().getClientSession().getSecondaryAccountKey();
        return getSession().getAccountName();
    }

    public boolean supportsModels() {
        return getSession().hasModelSupport();
    }

    /**
     * Removes, in place, every name held in the primary account's cache, so models A, B, C with a
     * cache of B leaves A, C. Outside test mode this is skipped for an empty list or when the
     * session lacks model support.
     */
    private void removeCachedModels(List models) {
        boolean inTest = testMode;
        AppContext session = AppContext.getInstance();
        int size = models.size();
        boolean filter = size != 0;
        if (!inTest) {
            if (size <= 0) return;
            filter = session.hasModelSupport();
        }
        if (filter) {
            AccountCache holder = (AccountCache) cacheByAccount.get(session.getClientSession().getPrimaryAccountKey());
            if (holder != null) {
                models.removeAll(holder.getAccounts(true));
            }
        }
    }

    public void onAccountUpdated(String account) {
    }

    /**
     * Each call makes a one-thread executor for a single task; shutdown lets that task finish, and
     * the thread ends afterwards.
     */
    void fetchModelsInBackground(String account) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new ModelsFetchRunnable(this, account));
        executor.shutdown();
    }

    /**
     * Finds the holder under the manager's lock, then applies the reply under the holder's lock.
     * GET repopulates the cache; CREATE adds the first name and stores the first value as its
     * detail; UPDATE replaces that detail. A failed GET, CREATE or UPDATE changes nothing, but
     * every reply that reaches the end refreshes the account in the client session.
     */
    public void handleResponse(DimensionResponse response) {
        boolean inTest = testMode;
        AccountCache holder;
        synchronized (this) {
            holder = (AccountCache) cacheByAccount.get(response.getAccount());
        }
        if (inTest) {
            return;
        }
        // A reply for a key never set up through loadModels is only logged.
        if (holder == null) {
            StringUtils.logError("No account model holder for response: " + response);
            return;
        }

        // Checked once, before the branches, so any error dialog appears once per reply.
        boolean failed = isErrorResponse(response);
        FixDimensionRequest.RequestType requestType = response.getRequestType();
        synchronized (holder) {
            if (!failed && requestType == FixDimensionRequest.RequestType.GET) {
                AccountCache.populateFrom(holder, response);
            } else if (!failed && requestType == FixDimensionRequest.RequestType.CREATE) {
                String key = (String) response.getNames().get(0);
                String detail = (String) response.getValues().get(0);
                AccountCache.accountsOf(holder).add(key);
                AccountCache.accountNamesOf(holder).put(key, detail);
            } else if (!failed && requestType == FixDimensionRequest.RequestType.UPDATE) {
                String key = (String) response.getNames().get(0);
                String detail = (String) response.getValues().get(0);
                AccountCache.accountNamesOf(holder).put(key, detail);
            } else if (requestType == FixDimensionRequest.RequestType.DELETE) {
                // A delete is applied locally even when the response reports an error
                String key = (String) response.getNames().get(0);
                AccountCache.accountsOf(holder).remove(key);
                AccountCache.accountNamesOf(holder).remove(key);
            }
        }
        AppContext session = getSession();
        AccountSpec spec = new AccountSpec(response.getAccount());
        session.getClientSession().refreshAccount(spec);
    }

    /**
     * A non-blank tag value marks an error. Outside test mode, the message is shown over the main
     * frame only when isErrorDialogEnabled reports false.
     */
    private boolean isErrorResponse(DimensionResponse response) {
        boolean inTest = testMode;
        String message = response.getTagValue();
        boolean hasError = StringUtils.isNotBlank(message);
        if (!inTest) {
            if (hasError) {
                AppContext session = AppContext.getInstance();
                if (!session.isErrorDialogEnabled()) {
                    StringUtils.showError(AppContext.getMainFrame(), message);
                }
            }
        }
        return hasError;
    }

    public static synchronized void registerSpec(long requestId, AccountSpec spec) {
        specsById.put(requestId, spec);
    }

    /**
     * Outside test mode, an unknown id gives AccountSpec.EMPTY rather than null.
     */
    public static synchronized AccountSpec getSpec(long requestId) {
        AccountSpec spec = (AccountSpec) specsById.get(requestId);
        if (!testMode) spec = spec != null ? spec : AccountSpec.EMPTY;
        return spec;
    }

    /**
     * Returns the HashMap's live key set view, so removals through it change the shared map.
     */
    public static Set getSpecIds() {
        return specsById.keySet();
    }

    public void addListener(UpdateCallback callback) {
        listeners.add(callback);
    }

    public void removeListener(UpdateCallback callback) {
        listeners.remove(callback);
    }

    /**
     * Replaces the stored set for the update's key with a new set built from its values, then
     * passes the update to the registered listeners.
     */
    public void handleModelsResponse(DimensionUpdate update) {
        modelsByAccount.put(update.getKey(), new HashSet(update.getValues()));
        for (UpdateCallback listener : (Iterable<UpdateCallback>)listeners) {
            listener.onUpdate(update);
            if (testMode) break;
        }
    }

    public void sendRequest(DimensionMessage message) {
        getSession().sendRequest(message);
    }

    private AppContext getSession() {
        return AppContext.getInstance();
    }

    /**
     * Package-level bridges through which the helper runnables and wrappers reach the manager's
     * private members.
     */
    static void removeCachedModelsFrom(ModelManager manager, List models) {
        manager.removeCachedModels(models);
    }

    static AppContext getSessionOf(ModelManager manager) {
        return manager.getSession();
    }

    static Map getModelsByAccount(ModelManager manager) {
        return manager.modelsByAccount;
    }

    static void initModelSetFor(ModelManager manager, String account) {
        manager.initModelSet(account);
    }

    /**
     * The accounts that hold the model; an unknown model has none.
     */
    public List getMemberAccounts(String model) {
        Set accounts = (Set) modelsByAccount.get(model);
        return accounts == null ? new ArrayList() : new ArrayList(accounts);
    }

    private final Models models = new Models();

    /** The names of the models the manager knows. */
    public Models getModels() {
        return models;
    }

    /** The model names: an account's (loaded, or refreshed), or the current account's for none. */
    public class Models {
        /**
         * A null account means the current account, and a null result from loading becomes a new
         * empty list, so callers never receive null.
         */
        public List getNames(String account, boolean refresh, boolean callbackEvenIfCached) {
            List names = account == null ? loadCurrentModels(null, refresh, callbackEvenIfCached)
                    : loadModels(account, null, refresh, callbackEvenIfCached);
            return names == null ? new java.util.ArrayList() : names;
        }
    }
}
