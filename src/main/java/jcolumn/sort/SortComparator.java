package jcolumn.sort;

import java.util.Comparator;

public class SortComparator implements Comparator {
}
