package jtable.expandable;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import trader.common.buttons.Expandable;

/**
 * Expands and collapses the rows of a table; the expand mouse adapters hand it the clicks on its
 * expand column.
 */
public abstract class ExpandController implements Expandable {
    private final ArrayList listeners = new ArrayList();

    /** The model index of the column whose clicks expand or collapse a row, -1 without one. */
    public abstract int getExpandColumn();

    /** Flips the expansion of the view row; -1 (below the last row) is ignored. */
    public abstract void toggleRow(int row);

    /** Expands the view row, leaving it expanded when it already is. */
    public abstract void selectRow(int row);

    public void addChangeListener(ChangeListener listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        listeners.remove(listener);
    }

    /** Tells the listeners that the expansion changed. */
    protected void fireStateChanged() {
        ChangeEvent event = new ChangeEvent(this);
        Object[] copy = listeners.toArray();
        for (int i = 0; i < copy.length; i++) {
            ((ChangeListener) copy[i]).stateChanged(event);
        }
    }
}
