package jfix;

import java.util.LinkedHashMap;
import java.util.Map;

/** Order warnings grouped under a base message: base message to the list of message keys. */
public class WarningGroups {
    private final Map groups = new LinkedHashMap();

    public Map getGroups() {
        return groups;
    }
}
