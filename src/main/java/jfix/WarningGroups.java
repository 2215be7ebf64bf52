package jfix;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Order warnings grouped under a base message: base message to the list of message keys. */
public class WarningGroups {
    private final Map<String, List> groups = new LinkedHashMap<String, List>();

    public Map<String, List> getGroups() {
        return groups;
    }
}
