package feature.oats.config;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import jclient.AppContext;

/**
 * The order audit trail (OATS) values the user saved as defaults for orders, by name. reload
 * works out the defaults the session's orders carry from now on: the saved ones, or none when
 * the session forces the broker's defaults.
 */
public class OatsDefaults {
    private final Map values = new TreeMap();
    private transient OatsDefaults updated;

    public void reload(AppContext session) {
        OatsDefaults next = new OatsDefaults();
        if (!session.isForceOatsDefaults())
            next.values.putAll(values);
        updated = next;
    }

    /**
     * The defaults as reload last worked them out; the saved ones before any reload.
     */
    public OatsDefaults getUpdatedDefaults() {
        return updated != null ? updated : this;
    }

    /**
     * One "name=value" line per default, in name order; empty when there are none.
     */
    public String describe() {
        StringBuffer sb = new StringBuffer();
        for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            sb.append(e.getKey()).append('=').append(e.getValue()).append('\n');
        }
        return sb.toString();
    }

    public String summarize() {
        return describe();
    }
}
