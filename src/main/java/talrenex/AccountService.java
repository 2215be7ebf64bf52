package talrenex;

import java.util.HashMap;
import java.util.Map;

import jalrotor.AccountListenerAdapter;
import jalrotor.AccountRow;
import jalrotor.def.AccountSpec;

/**
 * The account value subscriptions of the session: one for each account and value name; each value
 * the account feed brings (a row) is published to the subscription of its account and name.
 */
public class AccountService extends AccountListenerAdapter {
    private final Map subscriptions = new HashMap();

    public synchronized AccountSubscription getSubscription(AccountSpec spec, String name) {
        String key = keyOf(spec, name);
        AccountSubscription subscription = (AccountSubscription) subscriptions.get(key);
        if (subscription == null) {
            subscription = new AccountSubscription();
            subscriptions.put(key, subscription);
        }
        return subscription;
    }

    public void onRowsChanged(AccountRow[] rows) {
        for (int i = 0; rows != null && i < rows.length; i++) {
            AccountSubscription subscription;
            synchronized (this) {
                subscription = (AccountSubscription) subscriptions.get(keyOf(rows[i].getSpec(), rows[i].getKey()));
            }
            if (subscription != null)
                subscription.publish(new AccountRecord(rows[i]));
        }
    }

    private static String keyOf(AccountSpec spec, String name) {
        return (spec == null ? "" : spec.getAcctOrGroup()) + "/" + name;
    }
}
