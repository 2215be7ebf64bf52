package jcolumn;

import java.util.Comparator;

public class OtherPriceComparator implements Comparator {
}
