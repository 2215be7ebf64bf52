package jtable.layout;

import jclient.RowContext;

/** Receives the rows of a table that a layout filter accepts. */
public interface LayoutCollector {
    void add(RowContext row);
}
