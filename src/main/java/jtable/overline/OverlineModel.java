package jtable.overline;

import jtable.basic.RowContext;

/** Makes the overline handler of one data type for a table. */
public interface OverlineModel {
    OverlineHandler createHandler(RowContext table);

    OverlineDataType getDataType();
}
