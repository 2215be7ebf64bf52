package jtable.basic;

import java.util.List;

/**
 * The rows of a table model: a list that tells where an added row went.
 */
@SuppressWarnings("unchecked")
public interface IndexedList extends List {
    default int addAndGetIndex(Object element) {
        add(element);
        return size() - 1;
    }

    default int insertAndGetIndex(int index, Object element) {
        add(index, element);
        return index;
    }

    default void append(Object element) {
        add(element);
    }

    default List asList() {
        return this;
    }
}
