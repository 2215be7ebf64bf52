package jtable.jtsrow;

/** A row known by a numeric key. */
public interface KeyedRow {
    long getKey();
}
