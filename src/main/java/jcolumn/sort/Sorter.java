package jcolumn.sort;

import java.util.Comparator;

public class Sorter {
    public Sorter(Comparator comparator) {
    }
}
