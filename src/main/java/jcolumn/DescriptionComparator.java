package jcolumn;

import java.util.Comparator;
import jcolumn.sort.SortComparatorBase;

public class DescriptionComparator extends SortComparatorBase implements Comparator {
}
