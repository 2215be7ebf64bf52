package jalrorio;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of option chains, such as the user's own chains or the chains a filter selects.
 */
public class ChainSet {
    private final List entries;

    public ChainSet(List entries) {
        this.entries = new ArrayList(entries);
    }

    public int size() {
        return entries.size();
    }

    /** The chains of the set, in their order. */
    public List getEntries() {
        return entries;
    }
}
