package jcolumn.sort;

public class PriceSortBase {
}
