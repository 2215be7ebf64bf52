package feature.rss;

import java.util.ArrayList;
import java.util.List;

import jclient.Contract2;

/**
 * The news feeds of the quote tables: one tag set per table, holding the contracts whose news the
 * table asks for, and the sets asked to be fetched again.
 */
public class RssContext {
    private final List<TagSet> sets = new ArrayList<TagSet>();
    private final List<TagSet> pendingRefresh = new ArrayList<TagSet>();

    /** A new, empty feed, kept by this context. */
    public synchronized TagSet tagSet() {
        TagSet set = new TagSet();
        sets.add(set);
        return set;
    }

    public void addInstrument(TagSet set, Contract2 contract) {
        set.add(contract);
    }

    public void removeInstrument(TagSet set, Contract2 contract) {
        set.remove(contract);
    }

    public void setEnabled(TagSet set, boolean enabled) {
        set.setEnabled(enabled);
    }

    /** Asks for the feed's news again; a disabled feed asks for nothing. */
    public synchronized void refresh(TagSet set) {
        if (set.isEnabled() && !pendingRefresh.contains(set)) {
            pendingRefresh.add(set);
        }
    }
}
