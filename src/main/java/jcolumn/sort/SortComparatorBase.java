package jcolumn.sort;

import java.util.Comparator;

public class SortComparatorBase implements Comparator {
}
