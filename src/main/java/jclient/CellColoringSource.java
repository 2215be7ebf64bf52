package jclient;

import jtable.basic.IColumn;

/** A row that tells its separator and underlying cells how their background may be coloured. */
public interface CellColoringSource {
    IColumn.CellColoringRule getSeparatorColoring();

    IColumn.CellColoringRule getUnderlyingColoring();
}
