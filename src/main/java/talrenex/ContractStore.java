package talrenex;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContractStore {

    /** The contract of an execution report as the trades view names it: the report's display name. */
    public static String getDescription(ExecReportElement report) {
        return report.getDisplayName();
    }

    /** The views told of each execution that is added or changes. */
    private final CopyOnWriteArrayList refreshables = new CopyOnWriteArrayList();

    public void addListener(ExecRefreshable listener) {
        refreshables.addIfAbsent(listener);
    }

    public void removeListener(ExecRefreshable listener) {
        refreshables.remove(listener);
    }

    /** Tells every listening view of the execution; added is true for a new one. */
    public void fireRefresh(ExecReportElement execution, boolean added) {
        for (Iterator it = refreshables.iterator(); it.hasNext();) {
            ((ExecRefreshable) it.next()).refresh(execution, added);
        }
    }

    /** Set once the store stops; queued work that runs later then skips its callback. */
    private volatile boolean stopped;

    /** The key of the request the store's work last started on. */
    private volatile String key;

    static boolean isStopped(ContractStore store) {
        return store.stopped;
    }

    static void setKey(ContractStore store, String key) {
        store.key = key;
    }

    static void handleRequest(ContractStore store, ExecRequest request) {
        store.handleRequest(request);
    }

    /** Hands the request every execution report held so far, then tells it that they are all there. */
    private void handleRequest(ExecRequest request) {
        Registry registry = jclient.AppContext.getInstance().getRegistry();
        if (registry != null) {
            List reports = registry.getOrders();
            for (int i = 0; i < reports.size(); i++) {
                request.onReport((ExecReportElement) reports.get(i), false);
            }
        }
        request.onFinished();
    }

    /** Chooses the executions the trades view shows; those it rejects count as filtered out. */
    private ExecutionFilter filter = new ExecutionFilter();

    public void setFilter(ExecutionFilter filter) {
        this.filter = filter != null ? filter : new ExecutionFilter();
    }

    /** How many of the executions held so far the filter hides. */
    public int getFilteredCount() {
        Registry registry = jclient.AppContext.getInstance().getRegistry();
        if (registry == null) {
            return 0;
        }
        List reports = registry.getOrders();
        int count = 0;
        for (int i = 0; i < reports.size(); i++) {
            if (!filter.accepts((ExecReportElement) reports.get(i))) {
                count++;
            }
        }
        return count;
    }

    /** The session's store of executions (the one the trades views listen to). */
    public static ContractStore current() {
        return jclient.ClientState.getInstance().getContractStore();
    }

    static jclient.AppContext getClient() {
        return jclient.AppContext.getInstance();
    }

    /** How many execution reports the session holds for the order. */
    static int getReportCount(ContractStore store, jibtypes.OrderKey key) {
        Registry registry = getClient().getRegistry();
        if (registry == null) {
            return 0;
        }
        List reports = registry.getOrders();
        int count = 0;
        for (int i = 0; i < reports.size(); i++) {
            if (new jibtypes.OrderKey(((ExecReportElement) reports.get(i)).getOrderId()).equals(key)) {
                count++;
            }
        }
        return count;
    }

    /** A combo execution's contract text; with the key asked for, the execution id after it. */
    public static String formatContract(jclient.Contract2 contract, ExecKey key, boolean withKey) {
        String text = contract.toString();
        return withKey && key.getName() != null ? text + " " + key.getName() : text;
    }

    /** The execution of the key takes the commission report's commission and realized P&L; the views show it again. */
    static void applyCommissionReport(ExecKey key, ExecReportElement execution, CommissionReport report) {
        execution.setCommission(report.getCommission());
        execution.setRealizedPnl(report.getRealizedPnl());
        current().fireRefresh(execution, false);
    }

    /** The commission totals of each contract and account. */
    private final AccountEntries accountEntries = new AccountEntries();

    public AccountEntries getAccountEntries() {
        return accountEntries;
    }

    /** The account entries by contract key and account; an entry is made when first asked for. */
    public static class AccountEntries {
        private final java.util.Map entries = new java.util.HashMap();

        public synchronized Object find(String contractKey, String account) {
            String key = contractKey + "/" + account;
            AccountEntry entry = (AccountEntry) entries.get(key);
            if (entry == null) {
                entry = new AccountEntry();
                entries.put(key, entry);
            }
            return entry;
        }
    }
}
