package jcolumn.sort;

public class SortAlgorithm {
}
