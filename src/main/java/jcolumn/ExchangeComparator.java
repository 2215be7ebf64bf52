package jcolumn;

import jcolumn.sort.SortComparator;

public class ExchangeComparator extends SortComparator {
}
