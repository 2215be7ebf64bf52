package feature.rss;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jclient.AppContext;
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

    /** The contract joins the feed; an enabled feed has its news read from then on. */
    public void addInstrument(TagSet set, Contract2 contract) {
        set.add(contract);
        if (set.isEnabled())
            webNews().register(contract);
    }

    public void removeInstrument(TagSet set, Contract2 contract) {
        set.remove(contract);
    }

    /** An enabled feed has the news of its contracts read. */
    public void setEnabled(TagSet set, boolean enabled) {
        set.setEnabled(enabled);
        if (enabled) {
            for (Iterator it = set.getContracts().iterator(); it.hasNext();)
                webNews().register((Contract2) it.next());
        }
    }

    private static WindowUtil webNews() {
        return AppContext.getInstance().getNewsManager().getWebNews();
    }

    /** Asks for the feed's news again; a disabled feed asks for nothing. */
    public synchronized void refresh(TagSet set) {
        if (set.isEnabled() && !pendingRefresh.contains(set)) {
            pendingRefresh.add(set);
        }
    }
}
