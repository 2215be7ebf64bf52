package talrenex;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * A list whose items the user puts in order by moving one item up or down at a time; the result
 * is the items in their new order.
 */
public class ReorderListModel extends AbstractListModel {
    public static final ReorderListModel EMPTY = new ReorderListModel(new ArrayList());

    protected final List items;

    public ReorderListModel(List items) {
        this.items = new ArrayList(items);
    }

    public int getSize() {
        return items.size();
    }

    public Object getElementAt(int index) {
        return items.get(index);
    }

    public boolean moveUp(int index) {
        if (index <= 0 || index >= items.size()) return false;
        swap(index - 1, index);
        return true;
    }

    public boolean moveDown(int index) {
        if (index < 0 || index >= items.size() - 1) return false;
        swap(index, index + 1);
        return true;
    }

    private void swap(int first, int second) {
        Object item = items.get(first);
        items.set(first, items.get(second));
        items.set(second, item);
        fireContentsChanged(this, first, second);
    }

    public Object getResult() {
        return new ArrayList(items);
    }
}
