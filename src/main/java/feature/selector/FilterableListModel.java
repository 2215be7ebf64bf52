package feature.selector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import talrenex.ReorderListModel;

/**
 * A reorder list that can hide its disabled items. Hidden items keep their place among the others,
 * and the result still holds them.
 */
public abstract class FilterableListModel extends ReorderListModel {
    private final List all;
    private boolean hideDisabled;
    private ChangeListener changeListener;

    protected FilterableListModel(List items) {
        super(items);
        this.all = new ArrayList(items);
    }

    /** Whether the item is disabled, say a column whose feature is off. */
    protected abstract boolean isDisabled(Object item);

    public boolean isHideDisabled() {
        return hideDisabled;
    }

    /** Hides or shows the disabled items, and tells the change listener. */
    public void setHideDisabled(boolean hide) {
        if (hide == hideDisabled)
            return;
        hideDisabled = hide;
        reload();
        if (changeListener != null)
            changeListener.stateChanged(new ChangeEvent(this));
    }

    public boolean hasDisabledItems() {
        for (Iterator i = all.iterator(); i.hasNext();) {
            if (isDisabled(i.next()))
                return true;
        }
        return false;
    }

    public void setChangeListener(ChangeListener listener) {
        this.changeListener = listener;
    }

    /** Shows the items again, leaving out the disabled ones while they are hidden. */
    public void reload() {
        List order = merged();
        all.clear();
        all.addAll(order);
        items.clear();
        for (Iterator i = all.iterator(); i.hasNext();) {
            Object item = i.next();
            if (!hideDisabled || !isDisabled(item))
                items.add(item);
        }
        fireContentsChanged(this, 0, Math.max(0, all.size() - 1));
    }

    public Object getResult() {
        return merged();
    }

    /** Every item: the shown ones in their current order, the hidden ones where they were. */
    private List merged() {
        List result = new ArrayList(all.size());
        Iterator shown = items.iterator();
        for (Iterator i = all.iterator(); i.hasNext();) {
            Object item = i.next();
            result.add(items.contains(item) ? shown.next() : item);
        }
        return result;
    }
}
