package talrenex;

import java.util.HashMap;
import java.util.Map;

/** A cached execution report entry: its key and its fields by name. */
public class ExecEntry {
    private final ExecKey key;
    private final Map fields = new HashMap();

    public ExecEntry(ExecKey key) {
        this.key = key;
    }

    public ExecKey getKey() {
        return key;
    }

    /** Sets the named field, replacing its earlier value. */
    public void set(String name, String value) {
        fields.put(name, value);
    }

    public String get(String name) {
        return (String) fields.get(name);
    }
}
