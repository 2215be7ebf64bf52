package com.ib.nia.omed.model.hierarchy;

import com.ib.jolt.ref.time.Expiry;
import com.ib.nia.model.data.OffsetData;
import com.ib.nia.omed.model.control.OffsetListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The option chain of an underlying at one expiry: its options. Its prices may be shifted by an offset; the
 * offset's listeners are told of each change. A chain is shown in the window of its underlying,
 * so it carries the underlying's name and contract id.
 */
public class ChainNode extends HierarchyNode {
    private final Expiry expiry;
    private final List offsetListeners = new ArrayList();
    private final List options = new ArrayList();
    private OffsetData offsetData;

    public ChainNode(Underlying underlying, Expiry expiry) {
        super(underlying.getName(), underlying.getContractId());
        this.expiry = expiry;
    }

    public Expiry getExpiry() {
        return expiry;
    }

    /** The chain's key: underlying conid and expiry. */
    public String getId() {
        return getContractId() + "/" + expiry.toYYYYMMDD();
    }

    public String getTitle() {
        return getName() + " " + expiry.toYYYYMMDD();
    }

    public synchronized List getOptions() {
        return new ArrayList(options);
    }

    public synchronized void addOffsetListener(OffsetListener listener) {
        if (!offsetListeners.contains(listener))
            offsetListeners.add(listener);
    }

    public synchronized OffsetData getOffsetData() {
        return offsetData;
    }

    /** Takes the offset, or none for null, and tells the listeners. */
    public void setOffsetData(OffsetData data) {
        OffsetListener[] ls;
        synchronized (this) {
            offsetData = data;
            ls = (OffsetListener[]) offsetListeners.toArray(new OffsetListener[offsetListeners.size()]);
        }
        for (int i = 0; i < ls.length; i++)
            ls[i].updateFromSelection(this, data);
    }

    public String toString() {
        return getTitle();
    }
}
