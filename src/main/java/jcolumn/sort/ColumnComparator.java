package jcolumn.sort;

import java.util.Comparator;

public class ColumnComparator implements Comparator {
}
