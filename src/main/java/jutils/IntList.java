/*
 * Stores ints in an array that starts at 8 slots and doubles when full; size counts the slots in
 * use, so every read, search and copy looks only at the first size values.
 */
package jutils;

import java.util.Arrays;

/**
 * A growable list of ints.
 */
public class IntList {
    private int[] values = new int[8];
    private int size;

    public void add(int value) {
        // Capacity starts at 8 and never shrinks, so doubling always grows it: the ninth add
        // copies 8 slots into 16.
        if (size == values.length)
            values = Arrays.copyOf(values, size * 2);
        values[size++] = value;
    }

    public void addAll(int[] more) {
        for (int i = 0; i < more.length; i++)
            add(more[i]);
    }

    public int get(int index) {
        // Checks against size rather than capacity, so slots left over after a clear or removal
        // stay unreadable.
        if (index < 0 || index >= size)
            throw new IndexOutOfBoundsException("" + index);
        return values[index];
    }

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public int indexOf(int value) {
        for (int i = 0; i < size; i++) {
            if (values[i] == value)
                return i;
        }
        return -1;
    }

    public boolean contains(int value) {
        return indexOf(value) >= 0;
    }

    /**
     * Removes every occurrence of each of the values.
     */
    public void removeAll(int[] removed) {
        // Compacts in place in one pass and keeps the order of what remains: [1, 2, 1, 3] with {1}
        // removed becomes [2, 3] with size 2.
        int j = 0;
        for (int i = 0; i < size; i++) {
            boolean drop = false;
            for (int k = 0; k < removed.length && !drop; k++)
                drop = values[i] == removed[k];
            if (!drop)
                values[j++] = values[i];
        }
        size = j;
    }

    public void clear() {
        // Keeps the array and its capacity; later adds overwrite the old values.
        size = 0;
    }

    public int[] toArray() {
        return Arrays.copyOf(values, size);
    }

    public String toString() {
        return Arrays.toString(toArray());
    }
}
