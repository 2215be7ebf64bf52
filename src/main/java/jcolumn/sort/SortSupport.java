package jcolumn.sort;

public class SortSupport {
}
