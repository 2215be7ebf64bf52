package jcolumn.sort;

public class DoubleSortKey {
}
