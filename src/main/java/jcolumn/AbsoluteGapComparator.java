package jcolumn;

import jcolumn.sort.ColumnComparator;

public class AbsoluteGapComparator extends ColumnComparator {
}
