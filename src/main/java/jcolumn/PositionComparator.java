package jcolumn;

import jcolumn.sort.ColumnComparator;

public class PositionComparator extends ColumnComparator {
}
