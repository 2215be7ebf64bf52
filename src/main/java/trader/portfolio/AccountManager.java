package trader.portfolio;

import java.util.ArrayList;

import jalrotor.AccountData;
import jalrotor.AccountListener;
import jalrotor.AccountRow;
import jalrotor.AccountSummary;
import jalrotor.AccountUpdate;
import jalrotor.SummaryFormat;
import jalrotor.def.AccountSpec;
import jclient.AccountInfo;
import jclient.AppContext;

import trader.tab.TabHost;

/**
 * The session's accounts as the trading windows show them: the page the user works on is the
 * current account. The account feed's events come in through the AccountListener methods and go on
 * to every registered listener.
 */
public class AccountManager implements AccountListener {

    private final ArrayList listeners = new ArrayList();
    private final LayoutRegistry layoutRegistry = new LayoutRegistry();
    /** Accounts asked for and not loaded yet, each with what runs when it has come: {acctOrGroup, Runnable}. */
    private final ArrayList pending = new ArrayList();

    /** The trading window whose page is the current account; null before the session has one. */
    public TabHost getCurrentAccount() {
        AppContext context = AppContext.getInstance();
        return context == null ? null : context.getTabs();
    }

    /** The page of the current account. */
    public AccountInfo getActive() {
        TabHost current = getCurrentAccount();
        return current == null ? null : current.getAccountInfo();
    }

    /** The page of the current account, as an account selector gives it (getActive). */
    public AccountInfo getSelectedAccount() {
        return getActive();
    }

    /** Whether the session has one account only. */
    public boolean isSingleAccount() {
        return AppContext.getInstance().isSingleAccount();
    }

    /** Whether the session has more than one account. */
    public boolean isMultiAccount() {
        return !isSingleAccount();
    }

    /**
     * Chooses the account (or group) the account window shows; null drops the choice, so the
     * session's default account is shown again.
     */
    public void setSelectedAccount(AccountSpec account) {
        AppContext.getInstance().getAccountSettings().setCurrentAccount(account);
    }

    public synchronized void addListener(AccountListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(AccountListener listener) {
        listeners.remove(listener);
    }

    /** A copy, so a listener may remove itself while an event is handed on. */
    private synchronized AccountListener[] listeners() {
        return (AccountListener[]) listeners.toArray(new AccountListener[listeners.size()]);
    }

    public void onMessage(AccountUpdate update) {
        AccountListener[] all = listeners();
        for (int i = 0; i < all.length; i++) {
            all[i].onMessage(update);
        }
        runLoaded();
    }

    public void onAccountChanged(AccountData data) {
        AccountListener[] all = listeners();
        for (int i = 0; i < all.length; i++) {
            all[i].onAccountChanged(data);
        }
    }

    public void onRowChanged(AccountRow row, boolean flag) {
        AccountListener[] all = listeners();
        for (int i = 0; i < all.length; i++) {
            all[i].onRowChanged(row, flag);
        }
    }

    public void onSummaryUpdated(AccountSummary summary, SummaryFormat format) {
        AccountListener[] all = listeners();
        for (int i = 0; i < all.length; i++) {
            all[i].onSummaryUpdated(summary, format);
        }
        fireDataChanged(format);
    }

    public void onRowsChanged(AccountRow[] rows) {
        AccountListener[] all = listeners();
        for (int i = 0; i < all.length; i++) {
            all[i].onRowsChanged(rows);
        }
    }

    public void onSummaryChanged(AccountSummary summary) {
        AccountListener[] all = listeners();
        for (int i = 0; i < all.length; i++) {
            all[i].onSummaryChanged(summary);
        }
    }

    public void onSpecChanged(AccountSpec spec) {
        AccountListener[] all = listeners();
        for (int i = 0; i < all.length; i++) {
            all[i].onSpecChanged(spec);
        }
    }

    public void onRowRemoved(AccountRow row, boolean flag) {
        AccountListener[] all = listeners();
        for (int i = 0; i < all.length; i++) {
            all[i].onRowRemoved(row, flag);
        }
    }

    /** The layouts of the account windows, registered by the settings. */
    public LayoutRegistry getLayoutRegistry() {
        return layoutRegistry;
    }

    /** The session's account models. */
    public jclient.AccountModels getAccountModels() {
        return AppContext.getInstance().getAccountModels();
    }

    /**
     * Asks the account server for the account's (or group's) data, the full request or the short one;
     * onLoaded runs once the data is in the session's account store (at once when it is already),
     * or right after the request when the caller does not wait for the data.
     */
    public void requestAccount(String acctOrGroup, Runnable onLoaded, boolean full, boolean waitForData) {
        AppContext context = AppContext.getInstance();
        if (onLoaded != null && waitForData && context.getAccountStore().contains(acctOrGroup)) {
            onLoaded.run();
            return;
        }
        if (onLoaded != null && waitForData) {
            synchronized (this) {
                pending.add(new Object[] { acctOrGroup, onLoaded });
            }
        }
        AccountSpec spec = AccountSpec.of(acctOrGroup);
        context.submit(full ? jfix.AccountMessage.createFull(spec, new String[0], null)
                : jfix.AccountMessage.createShort(spec, new String[0], null));
        if (onLoaded != null && !waitForData) {
            onLoaded.run();
        }
    }

    /** Runs what waits on the accounts that the store now holds. */
    private void runLoaded() {
        ArrayList ready = new ArrayList();
        synchronized (this) {
            for (int i = pending.size() - 1; i >= 0; i--) {
                Object[] request = (Object[]) pending.get(i);
                if (AppContext.getInstance().getAccountStore().contains((String) request[0])) {
                    ready.add(0, request[1]);
                    pending.remove(i);
                }
            }
        }
        for (int i = 0; i < ready.size(); i++) {
            ((Runnable) ready.get(i)).run();
        }
    }

    /** The session's accounts: the account data the session holds. */
    public AccountData getAccounts() {
        return AppContext.getInstance().getAccountData();
    }

    /** Listeners of one summary format's data: {SummaryFormat, DataListener}. */
    private final ArrayList subscriptions = new ArrayList();

    /** The listener hears each change of the accounts' data in that format. */
    public synchronized void subscribe(SummaryFormat format, trader.common.data.DataListener listener) {
        if (listener != null && indexOf(format, listener) < 0) {
            subscriptions.add(new Object[] {format, listener});
        }
    }

    public synchronized void unsubscribe(SummaryFormat format, trader.common.data.DataListener listener) {
        int index = indexOf(format, listener);
        if (index >= 0) {
            subscriptions.remove(index);
        }
    }

    private int indexOf(SummaryFormat format, trader.common.data.DataListener listener) {
        for (int i = 0; i < subscriptions.size(); i++) {
            Object[] entry = (Object[]) subscriptions.get(i);
            if (entry[0] == format && entry[1] == listener) {
                return i;
            }
        }
        return -1;
    }

    /** Tells the format's listeners that its data changed; a summary names no contract, so none is handed on. */
    private void fireDataChanged(SummaryFormat format) {
        ArrayList targets = new ArrayList();
        synchronized (this) {
            for (int i = 0; i < subscriptions.size(); i++) {
                Object[] entry = (Object[]) subscriptions.get(i);
                if (entry[0] == format) {
                    targets.add(entry[1]);
                }
            }
        }
        for (int i = 0; i < targets.size(); i++) {
            ((trader.common.data.DataListener) targets.get(i)).onData(null);
        }
    }

    /** The account feed's summaries, one an account and currency ("account/currency"). */
    private final java.util.HashMap feedSummaries = new java.util.HashMap();

    /**
     * One value of the account feed (AppContext.onFixMessage hands it on, on the event thread). The
     * first account the feed names is the session's account while the session names none, and the
     * listeners hear of its spec. A position's value goes to the account's position in the main
     * portfolio; an account's value goes to the account store and, as a row, to the listeners, and a
     * currency's value (AccountKeys.CURRENCY_KEYS) also to the account's summary in that currency (the main mode's currency positions hold it).
     * Then the listeners hear of the message, and what waits on the account runs.
     */
    public void apply(AccountUpdate update) {
        synchronized (this) {
            lastUpdates.put(update.getSpec().getAcctOrGroup() + "/" + update.getConid() + "/" + update.getKey() + "/" + update.getCurrency(), update);
        }
        AppContext context = AppContext.getInstance();
        AccountSpec spec = update.getSpec();
        if (context.getCurrentAccount() == null) {
            context.setCurrentAccount(spec.getAcctOrGroup());
            onSpecChanged(spec);
        }
        double number = jutils.NumberUtils.parseDouble(update.getValue());
        if (update.getConid() != 0) {
            applyPosition(update, number);
        } else {
            jalrotor.Account account = context.getAccountStore().getAccount(spec, true);
            if (number != Double.MAX_VALUE) {
                account.setValue(update.getKey(), number);
            }
            account.setLoaded(true);
            onRowsChanged(new AccountRow[] { new AccountRow(spec, update.getKey(), update.getCurrency(), 0, update.getValue(), null, 0) });
            if (jalrotor.AccountKeys.indexOf(update.getKey()) >= 0) {
                String id = spec.getAcctOrGroup() + "/" + update.getCurrency();
                AccountSummary summary = (AccountSummary) feedSummaries.get(id);
                if (summary == null) {
                    summary = new AccountSummary(spec, update.getCurrency());
                    feedSummaries.put(id, summary);
                    SummaryFormat.DEFAULT.getSourceInfo().add(summary);
                }
                summary.setValue(update.getKey(), update.getValue());
                context.getPortfolio().update(summary);
                onSummaryUpdated(summary, SummaryFormat.DEFAULT);
            }
        }
        onMessage(update);
    }

    /** A value of the account's position in the contract, which the main portfolio gets when it has none. */
    private void applyPosition(AccountUpdate update, double number) {
        app.portfolio.PortfolioModel portfolio = SummaryFormat.DEFAULT.getDataSource();
        app.portfolio.Position position = portfolio.getPositionForAccount(update.getConid(), update.getSpec().getAcctOrGroup());
        boolean added = position == null;
        if (added) {
            position = new app.portfolio.Position(update.getSpec(), update.getConid());
        }
        position.setCurrency(update.getCurrency());
        String key = update.getKey();
        if ("Description".equals(key)) {
            position.setPositionText(update.getValue());
        } else if ("Position".equals(key)) {
            position.setPosition(number);
        } else if ("AverageCost".equals(key)) {
            position.setAvgCost(number);
            position.setAvgPrice(number);
        } else if ("MarketPrice".equals(key)) {
            position.setMarkPrice(number);
        } else if ("MarketValue".equals(key)) {
            position.setMarketPrice(number);
        } else if ("UnrealizedPnL".equals(key)) {
            position.setUnrealizedPnl(number);
        } else if ("RealizedPnL".equals(key)) {
            position.setRealizedPnl(number);
        }
        if ("Position".equals(key) || "AverageCost".equals(key)) {
            // the account's whole position at its average cost: the book's position of the contract takes it as its snapshot (what this session's fills leave out is its opening)
            AppContext.getInstance().getPositionBooks().getPositionBook(update.getSpec()).getOrCreatePosition(update.getConid()).applySnapshot(position.getPosition(), Double.MAX_VALUE, position.getAvgCost());
        }
        if (added) {
            portfolio.addPosition(position);
        } else {
            portfolio.modifyPosition(position);
        }
    }

    /** The last value of each name the account feed sent, by account, contract, name and currency. */
    private final java.util.LinkedHashMap lastUpdates = new java.util.LinkedHashMap();

    /** The feed's values as they stand now, in the order they first came (an API client's account updates start with them). */
    public synchronized java.util.List getLastUpdates() {
        return new ArrayList(lastUpdates.values());
    }
}
