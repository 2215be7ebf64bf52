package feature.oats.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * An OATS account type as the account entries name it by its key; one instance per key.
 */
public class AccountType {
    private static final Map byKey = new HashMap();

    private final String key;

    private AccountType(String key) {
        this.key = key;
    }

    /** The type of that key; null for no key. */
    public static synchronized AccountType findByKey(String key) {
        if (key == null || key.trim().length() == 0)
            return null;
        String k = key.trim();
        AccountType type = (AccountType) byKey.get(k);
        if (type == null) {
            type = new AccountType(k);
            byKey.put(k, type);
        }
        return type;
    }

    public String toString() {
        return key;
    }
}
