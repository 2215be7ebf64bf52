package trader.tab;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab items of a trading window, in tab order.
 */
public class TabList {
    private final ArrayList items = new ArrayList();

    public int size() {
        return items.size();
    }

    public int getCount() {
        return items.size();
    }

    public TabItem get(int index) {
        return (TabItem) items.get(index);
    }

    public int indexOf(TabItem item) {
        return items.indexOf(item);
    }

    void add(int index, TabItem item) {
        items.add(index, item);
    }

    boolean remove(TabItem item) {
        return items.remove(item);
    }

    /** A copy of the items. */
    public List toList() {
        return new ArrayList(items);
    }
}
