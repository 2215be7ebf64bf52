package veldaren;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * A list model over a list it holds: its size and elements follow the list, and refresh tells the
 * list's views that every element may have changed.
 */
public class ListModelBase extends AbstractListModel {
    private final List items;

    public ListModelBase() {
        this(new ArrayList());
    }

    public ListModelBase(List items) {
        this.items = items;
    }

    public int getSize() {
        return items.size();
    }

    public Object getElementAt(int index) {
        return items.get(index);
    }

    /** The list the model shows (a filter list model's filters); changes show after refresh. */
    public List getFilters() {
        return items;
    }

    /** Tells the views that the whole list may have changed. */
    public void refresh() {
        fireContentsChanged(this, 0, Math.max(0, items.size() - 1));
    }
}
