package jfa;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A list of items that can be read by index and found by key. The key of a Name is its account
 * name, that of any other item its text. The items live in the list given to the constructor.
 */
public class RandomAccessMap {
    private final List items;
    private final List listeners = new ArrayList();

    public RandomAccessMap(List items) {
        this.items = items;
    }

    /**
     * Replaces all items with the given ones and tells the listeners.
     */
    public void setItems(Vector values) {
        items.clear();
        items.addAll(values);
        ChangeEvent event = new ChangeEvent(this);
        for (int i = 0; i < listeners.size(); i++) {
            ((ChangeListener) listeners.get(i)).stateChanged(event);
        }
    }

    public List getItems() {
        return items;
    }

    /**
     * A copy of the items in their order.
     */
    public Vector getValues() {
        return new Vector(items);
    }

    public int size() {
        return items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }

    public Object find(String key) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            String itemKey = item instanceof Name ? ((Name) item).getAccountName() : String.valueOf(item);
            if (itemKey != null && itemKey.equals(key)) {
                return item;
            }
        }
        return null;
    }

    public void addChangeListener(ChangeListener listener) {
        listeners.add(listener);
    }
}
