package jcolumn;

import jcolumn.sort.ColumnComparator;

public class PercentGapComparator extends ColumnComparator {
}
