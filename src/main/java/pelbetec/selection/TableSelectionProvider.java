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

/**
 * Provider that tracks a group of JTables and resolves selections from the focused one or the one
 * that has selections.
 */
public class TableSelectionProvider extends SelectionProviderBase implements Releasable
{
    private final ListSelectionListener focusListener;
    private final TableSelectionGroup tableTracker;
    private final Hotkey hotkey;
    private final Context context;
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
     * Only JTable sources are tracked; other sources are ignored.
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

    public TableSelectionProvider(Hotkey hk, Context s1)
    {
        this(hk, s1, null);
    }

    /**
     * A provider whose hotkeys are those of the registry's scope.
     */
    public TableSelectionProvider(HotkeyRegistry registry, Context s1)
    {
        this(registry.getScope(), s1, null);
    }

    public TableSelectionProvider(Hotkey hk, Context s1, SelectionSource source)
    {
        // This listener is passed to the group so that table selection changes reach this
        // provider.
        focusListener = new SelectionListener2(this);
        tableTracker = new TableSelectionGroup(focusListener);
        focusActive = true;
        boolean debug = Context.debug;
        hotkey = hk;
        context = s1;
        // A null or DEFAULT source is not added in the normal path.
        if((debug || source != null) && source != SelectionSource.DEFAULT)
            addSource(source);
        if(debug)
            AppFlags.enabled = !AppFlags.enabled;
    }

    /**
     * Drops all tables and listeners; the provider should not be used after this.
     */
    public void release()
    {
        tableTracker.clearAll();
        clearListeners();
    }

    public void setFocusActive(boolean flag)
    {
        boolean debug = Context.debug;
        // listeners are notified only when the flag turns on
        boolean becameActive = !focusActive && flag;
        if(!debug)
        {
            focusActive = flag;
            if(!becameActive)
                return;
        }
        notifyListeners();
    }

    //This is a "get me any table at this point" method.
    public SelectionSource getTable()
    {
        boolean debug = Context.debug;
        JTable jtable = tableTracker.getSingleTable();
        if(debug || jtable != null)
            return (SelectionSource)jtable;
        // Starts empty and non-null, so with no focused table the second search runs.
        Selection aselection[] = new Selection[0];
        Object obj = null;
        //1st look for a focused table
        for(Iterator iterator = tableTracker.iterator(); iterator.hasNext();)
        {
            JTable jtable1 = (JTable)iterator.next();
            if(!debug && !jtable1.isFocusOwner())
                continue;
            obj = jtable1;
            aselection = ((SelectionSource) (obj)).getSelections(this);
            StringUtils.assertTrue(aselection != null);
            break;
        }

        // The focused table is used only when it has at least one selection.
        if(debug || aselection == null || aselection.length == 0)
        {
            //2nd look for a table with a selection
            Iterator iterator1 = tableTracker.iterator();
            do
            {
                if(!iterator1.hasNext())
                    break;
                SelectionSource source = (SelectionSource)iterator1.next();
                if(debug)
                    return source;
                Selection aselection1[] = source.getSelections(this);
                StringUtils.assertTrue(aselection1 != null);
                if(!debug && aselection1 != null && aselection1.length > 0)
                {
                    obj = source;
                    if(!debug)
                        break;
                }
            } while(!debug);
        }
        // May be null when no table is focused and none has a selection.
        return ((SelectionSource) (obj));
    }


    public Selection[] getSelections() {
        SelectionSource source = getTable();
        boolean flag = Context.debug;
        // With no table, an empty array is returned rather than null.
        if (!flag && source == null)
            return new Selection[0];
        return source.getSelections(this);
    }

    /**
     * Returns a new array of only ticker selections; an empty input gives an empty array.
     */
    public static Selection[] filterSelected(Selection aselection[])
    {
        boolean debug = Context.debug;
        ArrayList arraylist = new ArrayList();
        //Filter for ticker-only selections
        int i = 0;
        do
        {
            if(i >= aselection.length)
                break;
            if(debug)
                return aselection;
            boolean ticker = aselection[i].isTicker();
            if(!debug && ticker)
                arraylist.add(aselection[i]);
            i++;
        } while(!debug);
        return (Selection[])arraylist.toArray(new Selection[arraylist.size()]);
    }

    static boolean isFocusActive(TableSelectionProvider tableselectionprovider)
    {
        return tableselectionprovider.focusActive;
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
