package jclient;

import java.util.HashMap;
import java.util.Map;

/** The value of each named account tab, per account; whether the tabs follow the selected account. */
public class TabValues {
    private final Map values = new HashMap();
    private boolean useSelectedAccount;

    public boolean useSelectedAccount() {
        return useSelectedAccount;
    }

    public synchronized String getValue(String accountId, String name) {
        return (String) values.get(accountId + '\u0001' + name);
    }

    public synchronized void setValue(String name, String accountId, String value) {
        values.put(accountId + '\u0001' + name, value);
    }
}
