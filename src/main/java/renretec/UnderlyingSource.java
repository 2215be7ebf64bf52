package renretec;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The underlyings of the penny option pages, shared by the pages and the underlyings list: which
 * pages are active, the number of contracts per underlying symbol, and the symbol last selected
 * in the list.
 */
public class UnderlyingSource {
    private final Set enabledPages = new HashSet();
    private final Map contractCounts = new HashMap();
    private String selectedSymbol;

    public synchronized void setPageEnabled(String pageName, boolean enabled) {
        if (enabled) {
            enabledPages.add(pageName);
        } else {
            enabledPages.remove(pageName);
        }
    }

    /** True once contract counts are known, so the list shows them in a second column. */
    public synchronized boolean hasContracts() {
        return !contractCounts.isEmpty();
    }

    /** Contract counts by underlying symbol (Integer values). */
    public Map getContractCounts() {
        return contractCounts;
    }

    public synchronized void selectSymbol(String symbol) {
        selectedSymbol = symbol;
    }

    /** Forgets everything when the penny option tab closes. */
    public synchronized void clear() {
        enabledPages.clear();
        contractCounts.clear();
        selectedSymbol = null;
    }
}
