package jclient;

import jcolumn.Layout;

/**
 * A row that may belong to a column layout; getLayout() is null outside one.
 */
public interface LayoutRow extends DataRow {
    Layout getLayout();
}
