package jcolumn.sort;

/**
 * Orders rows by a price computed from each row's quotes; rows without a price
 * (Double.MAX_VALUE) come after every priced row.
 */
public abstract class PriceSortBase extends DoubleSortKey {
}
