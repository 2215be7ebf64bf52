package jtable.layout;

import jclient.DataRow;

/** Receives the rows of a table that a layout filter accepts. */
public interface LayoutCollector {
    void add(DataRow row);
}
