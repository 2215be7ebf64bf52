package jclient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jalrotor.AccountListener;
import jalrotor.AccountRow;
import trader.portfolio.ValueMap;

/**
 * The account summary values of the session as the account feed sends them, per account, and the
 * listeners told of each change.
 */
public class SummaryManager {
    private final List listeners = new ArrayList();
    private final AccountValues accountValues = new AccountValues();

    public synchronized void addListener(AccountListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public synchronized void removeListener(AccountListener listener) {
        listeners.remove(listener);
    }

    public AccountValues getAccountValues() {
        return accountValues;
    }

    /** The feed's entry: the rows go to their accounts' values, then to the listeners. */
    public void onRowsChanged(AccountRow[] rows) {
        accountValues.update(rows);
        Object[] copy;
        synchronized (this) {
            copy = listeners.toArray();
        }
        for (int i = 0; i < copy.length; i++) {
            ((AccountListener) copy[i]).onRowsChanged(rows);
        }
    }

    /** The summary values by account name; rows without an account are the defaults. */
    public static class AccountValues {
        private final Map byAccount = new HashMap();
        private final ValueMap defaults = new ValueMap();

        public synchronized void update(AccountRow[] rows) {
            for (int i = 0; rows != null && i < rows.length; i++) {
                String account = rows[i].getSpec() == null ? null : rows[i].getSpec().getAcctOrGroup();
                if (account == null || account.length() == 0) {
                    defaults.put(rows[i]);
                    continue;
                }
                ValueMap values = (ValueMap) byAccount.get(account);
                if (values == null) {
                    values = new ValueMap();
                    byAccount.put(account, values);
                }
                values.put(rows[i]);
            }
        }

        /** The values of the account; null while none came. */
        public synchronized ValueMap findByName(String account) {
            return (ValueMap) byAccount.get(account);
        }

        public ValueMap getDefaults() {
            return defaults;
        }
    }
}
