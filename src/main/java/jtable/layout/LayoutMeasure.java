package jtable.layout;

import jclient.RowContext;

/** A value measured on a row; Double.MAX_VALUE when the row has none. */
public interface LayoutMeasure {
    double measure(RowContext row);
}
