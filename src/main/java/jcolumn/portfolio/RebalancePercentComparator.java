package jcolumn.portfolio;

import jcolumn.sort.ColumnComparator;

public class RebalancePercentComparator extends ColumnComparator {
}
