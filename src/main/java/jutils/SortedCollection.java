package jutils;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * A read-only copy of a collection in the order of a comparator; elements that compare equal all
 * stay.
 */
public class SortedCollection extends AbstractCollection {
    private final List elements;

    public SortedCollection(Comparator comparator, Collection source) {
        List copy = new ArrayList(source);
        Collections.sort(copy, comparator);
        elements = Collections.unmodifiableList(copy);
    }

    public Iterator iterator() {
        return elements.iterator();
    }

    public int size() {
        return elements.size();
    }
}
