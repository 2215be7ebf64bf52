package jtable.layout;

import jclient.DataRow;

/** A value measured on a row; Double.MAX_VALUE when the row has none. */
public interface LayoutMeasure {
    double measure(DataRow row);
}
