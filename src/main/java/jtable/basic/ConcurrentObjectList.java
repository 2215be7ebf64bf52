/*
 * A copy-on-write list of objects, implementing TitlePane, whose add methods return the position
 * of the new element.
 */
package jtable.basic;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings("unchecked")
public class ConcurrentObjectList extends CopyOnWriteArrayList implements TitlePane {
    /**
     * Synchronized so two calls here cannot interleave between the add and the size read, which
     * would return the wrong index.
     */
    public synchronized int addAndGetIndex(Object element) {
        this.add(element);
        return this.size() - 1;
    }

    public synchronized int insertAndGetIndex(int index, Object element) {
        this.add(index, element);
        return index;
    }

    /**
     * Returns the list itself, not a copy.
     */
    public final List asList() {
        return this;
    }
}
