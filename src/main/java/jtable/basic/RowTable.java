package jtable.basic;

import jclient.RowContext;

/** A table of rows that can repaint one of its rows. */
public interface RowTable {
    void refreshRow(RowContext row);
}
