package jfix;

public class LookupTypes {
    /** The lookup of a name such as "STOCK" or "FX"; NONE for any other. */
    public static LookupType forName(String name) {
        if (name != null) {
            for (LookupType t : LookupType.values()) {
                if (t.name().equalsIgnoreCase(name.trim())) {
                    return t;
                }
            }
        }
        return LookupType.NONE;
    }
}
