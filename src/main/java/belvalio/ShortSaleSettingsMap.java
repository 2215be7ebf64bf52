package belvalio;

import java.util.HashMap;

/**
 * The stored short-sale settings, one entry per key; Settings clears it on reset. Initialising it
 * after a load has nothing to complete.
 */
public class ShortSaleSettingsMap extends HashMap {

    public void initialize() {
    }

    /** Writes each stored entry to the log, one a line. */
    public void print() {
        jutils.StringUtils.log("Short sale settings: " + size());
        for (java.util.Iterator it = entrySet().iterator(); it.hasNext();)
            jutils.StringUtils.log("  " + it.next());
    }
}
