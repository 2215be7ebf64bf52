package jcolumn;

import java.util.Comparator;

public class SideComparator implements Comparator {
}
