package feature.oats.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * An OATS member type as the account entries name it by its key; one instance per key.
 */
public class MemberType {
    private static final Map byKey = new HashMap();

    private final String key;

    private MemberType(String key) {
        this.key = key;
    }

    /** The type of that key; null for no key. */
    public static synchronized MemberType findByKey(String key) {
        if (key == null || key.trim().length() == 0)
            return null;
        String k = key.trim();
        MemberType type = (MemberType) byKey.get(k);
        if (type == null) {
            type = new MemberType(k);
            byKey.put(k, type);
        }
        return type;
    }

    public String toString() {
        return key;
    }
}
