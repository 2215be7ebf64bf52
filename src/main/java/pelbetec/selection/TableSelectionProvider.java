/*
 * Provider that reads selections from a group of Swing tables it tracks for one hotkey and
 * context. getTable picks the table to read from: the group's single table if present, else the
 * focused table, else the first table with a non-empty selection. getSelections reads that table,
 * or returns none. release drops both the tables and the listeners, while clear drops only the
 * tables.
 */
package pelbetec.selection;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.event.ListSelectionListener;

import jutils.StringUtils;

import trader.common.hotkey.Hotkey;
import trader.common.hotkey.HotkeyRegistry;

import obtator.jutils.AppFlags;
import obtator.trader.common.Releasable;

public class TableSelectionProvider extends SelectionProviderBase implements Releasable
{
    private final ListSelectionListener focusListener;
    private final TableSelectionGroup tableTracker;
    private final Hotkey hotkey;
    private final Context context;
    /**
     * Starts true; setFocusActive notifies only on a change from false to true, and isFocusActive
     * exposes the flag to package classes.
     */
    private boolean focusActive;

    public Context getContext()
    {
        return context;
    }

    public Hotkey getHotkey()
    {
        return hotkey;
    }

    /**
     * Only JTable sources are tracked; other source kinds are ignored here, though subclasses such
     * as QuoteSelectionProvider keep their own.
     */
    public void addSource(SelectionSource source)
    {
        if(source instanceof JTable)
            tableTracker.addTable((JTable)source);
    }

    public void removeSource(SelectionSource source)
    {
        if(source instanceof JTable)
            tableTracker.removeTable((JTable)source);
    }

    public TableSelectionProvider(Hotkey hotkey, Context context)
    {
        this(hotkey, context, null);
    }

    /**
     * A provider whose hotkeys are those of the registry's scope.
     */
    public TableSelectionProvider(HotkeyRegistry registry, Context context)
    {
        this(registry.getScope(), context, null);
    }

    public TableSelectionProvider(Hotkey hotkey, Context context, SelectionSource source)
    {
        focusListener = new SelectionListener2(this);
        tableTracker = new TableSelectionGroup(focusListener);
        focusActive = true;
        boolean debug = Context.debug;
        this.hotkey = hotkey;
        this.context = context;
        // With Context.debug off, a null source or SelectionSource.DEFAULT is not added, so such a
        // provider starts with no tables.
        if((debug || source != null) && source != SelectionSource.DEFAULT)
            addSource(source);
        if(debug)
            AppFlags.enabled = !AppFlags.enabled;
    }

    /**
     * Dropping the listeners too means a released provider notifies no one, even if tables are
     * added again later.
     */
    public void release()
    {
        tableTracker.clearAll();
        clearListeners();
    }

    /**
     * With Context.debug off, false then true notifies once; true then true, or true then false,
     * only stores the flag.
     */
    public void setFocusActive(boolean active)
    {
        boolean debug = Context.debug;
        // listeners are notified only when the flag turns on
        boolean becameActive = !focusActive && active;
        if(!debug)
        {
            focusActive = active;
            if(!becameActive)
                return;
        }
        notifyListeners();
    }

    //This is a "get me any table at this point" method.
    public SelectionSource getTable()
    {
        boolean debug = Context.debug;
        // A non-null single table from the group is returned at once, without checking focus or
        // selection.
        JTable table = tableTracker.getSingleTable();
        if(debug || table != null)
            return (SelectionSource)table;
        Selection selections[] = new Selection[0];
        Object found = null;
        //1st look for a focused table
        for(Iterator iterator = tableTracker.iterator(); iterator.hasNext();)
        {
            JTable candidate = (JTable)iterator.next();
            if(!debug && !candidate.isFocusOwner())
                continue;
            found = candidate;
            selections = ((SelectionSource) (found)).getSelections(this);
            // Only the first focused table is taken, since at most one component owns focus.
            StringUtils.assertTrue(selections != null);
            break;
        }

        // The second pass runs when no table is focused or the focused one has no selection. If it
        // finds nothing, the focused table is still returned even though empty, and with no
        // focused table the result is null.
        if(debug || selections == null || selections.length == 0)
        {
            //2nd look for a table with a selection
            Iterator iterator = tableTracker.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                SelectionSource source = (SelectionSource)iterator.next();
                if(debug)
                    return source;
                Selection sourceSelections[] = source.getSelections(this);
                StringUtils.assertTrue(sourceSelections != null);
                // The first table with at least one selection wins, in the group's iteration
                // order.
                if(!debug && sourceSelections != null && sourceSelections.length > 0)
                {
                    found = source;
                    if(!debug)
                        break;
                }
            } while(!debug);
        }
        return ((SelectionSource) (found));
    }


    public Selection[] getSelections() {
        SelectionSource source = getTable();
        boolean debug = Context.debug;
        // No table gives an empty array rather than null, so callers can loop over the result
        // without a check.
        if (!debug && source == null)
            return new Selection[0];
        return source.getSelections(this);
    }

    /**
     * Keeps ticker selections in their original order: [ticker A, order, ticker B] gives [A, B],
     * and an empty input gives an empty array.
     */
    public static Selection[] filterSelected(Selection selections[])
    {
        boolean debug = Context.debug;
        ArrayList tickers = new ArrayList();
        //Filter for ticker-only selections
        int i = 0;
        do
        {
            if(i >= selections.length)
                break;
            if(debug)
                return selections;
            boolean ticker = selections[i].isTicker();
            if(!debug && ticker)
                tickers.add(selections[i]);
            i++;
        } while(!debug);
        return (Selection[])tickers.toArray(new Selection[tickers.size()]);
    }

    static boolean isFocusActive(TableSelectionProvider provider)
    {
        return provider.focusActive;
    }

    /**
     * Tracks the selection of one more table, for panels that add and remove their tables.
     */
    public void add(JTable table)
    {
        tableTracker.addTable(table);
    }

    public void remove(JTable table)
    {
        tableTracker.removeTable(table);
    }

    /**
     * Makes the source the only table the selection follows (a null source leaves none).
     */
    public void setTable(SelectionSource source)
    {
        // Clearing before adding means a non-JTable source leaves the provider with no tables at
        // all.
        tableTracker.clearAll();
        if(source != null)
            addSource(source);
    }

    /**
     * Stops tracking every table; the listeners stay, as the provider outlives the tabs that
     * added its tables.
     */
    public void clear()
    {
        tableTracker.clearAll();
    }

    private feature.group.GroupManager groupManager;

    /** Keeps the window's group manager; the provider does not read it yet. */
    public void setGroupManager(feature.group.GroupManager groupManager)
    {
        this.groupManager = groupManager;
    }
}
