package jclient;

import java.util.ArrayList;
import java.util.List;

import jtable.row.BaseRowTable;

/**
 * The session's row tables by number: a table registered here can be named in dragged text as
 * "row,provider" and its row found again when the text is dropped (RowTransferHandler).
 */
public class RowProviders {
    private final List providers = new ArrayList();

    /** Registers the table (once) and gives its number. */
    public synchronized int register(BaseRowTable provider) {
        int index = providers.indexOf(provider);
        if (index == -1) {
            providers.add(provider);
            index = providers.size() - 1;
        }
        return index;
    }

    public synchronized void unregister(BaseRowTable provider) {
        int index = providers.indexOf(provider);
        if (index != -1)
            providers.set(index, null);
    }

    /** The table of that number; an unknown number throws, which the drop handler logs. */
    public synchronized BaseRowTable getProvider(int index) {
        BaseRowTable provider = (BaseRowTable) providers.get(index);
        if (provider == null)
            throw new IllegalArgumentException("no row provider " + index);
        return provider;
    }
}
