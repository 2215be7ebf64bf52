/*
 * Base provider that keeps the listener set and builds snapshots; subclasses supply getSelections,
 * getContext and the table. notifyListeners packs the current selections, context and ticker-only
 * subset into one snapshot and sends that same snapshot to each listener. createRequest builds the
 * same kind of snapshot on demand.
 */
package pelbetec.selection;

import java.util.Iterator;
import java.util.Set;

import jclient.AccountInfo;
import jclient.CustomTable;

import jutils.ListenerSet;

public abstract class SelectionProviderBase
        implements SelectionProvider
{
    private final Set listeners;

    public final void addListener(SelectionListener listener)
    {
        // With Context.debug off, adding a listener that is already present does nothing, so each
        // listener is notified once per change.
        boolean contains = listeners.contains(listener);
        if(Context.debug)
             return;
        if(!contains)
            listeners.add(listener);
    }

    public final void removeListener(SelectionListener listener)
    {
        // A null listener is ignored rather than passed to the set.
        if(listener != null)
            listeners.remove(listener);
    }

    public final void clearListeners()
    {
        listeners.clear();
    }

    public final void notifyListeners()
    {
        fire(getSelections());
    }

    private final void fire(Selection[] selections)
    {
        SelectionSnapshot snapshot = new SelectionSnapshot(selections, getContext(), getFilteredSelections());
        Iterator iterator = listeners.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            SelectionListener listener = (SelectionListener)iterator.next();
            listener.onSelectionChanged(snapshot);
        } while(!Context.debug);
    }

    //Returns the current selections filtered for tickers only
    public Selection[] getFilteredSelections()
    {
        return TableSelectionProvider.filterSelected(getSelections());
    }

    public SelectionSnapshot createRequest()
    {
        return new SelectionSnapshot(getSelections(), getContext(), getFilteredSelections());
    }

    /**
     * Returns true for any table that is not a custom table. For a custom table it is true only
     * when its page is neither locked nor enabled: unlocked and disabled gives true, locked gives
     * false (Context.debug off).
     */
    public static boolean isCustomTableActive(SelectionProvider provider)
    {
        boolean isCustomTable;
        SelectionSource table = provider.getTable();
        boolean debug = Context.debug;
        isCustomTable = table instanceof CustomTable;
        if(debug)
        {
            return isCustomTable;
        }
        if(isCustomTable)
        {
            CustomTable customTable = (CustomTable)table;
            AccountInfo page = customTable.page();
            return page.isLocked() ? false : !page.isEnabled();
        }
        return true;
    }

    public SelectionProviderBase()
    {
        listeners = new ListenerSet();
    }
}
