package jcolumn.sort;

public class PageSorter {
}
