package jcolumn;

import jcolumn.sort.ColumnComparator;

public class HistoricalVolatilityComparator extends ColumnComparator {
}
