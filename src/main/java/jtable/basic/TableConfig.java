package jtable.basic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The columns of a table as its configuration keeps them. The table models that show them are
 * told when columns change.
 */
public class TableConfig extends ColumnList {
    private final transient List listeners = new ArrayList();

    /**
     * The column with the key, or null when there is none.
     */
    public IColumn columnById(int key) {
        int index = indexOfColumnKey(key);
        return index < 0 ? null : getColumn(index);
    }

    public void addChangeListener(ChangeListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Tells the listeners that the columns with keys from first to last changed (shown, hidden or
     * moved).
     */
    public void fireColumnsChanged(int first, int last) {
        ChangeEvent event = new ChangeEvent(this);
        for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext();)
            ((ChangeListener) it.next()).stateChanged(event);
    }
}
