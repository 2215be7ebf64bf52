package jcolumn.sort;

public class SortIconRenderer {
}
