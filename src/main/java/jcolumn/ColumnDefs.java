package jcolumn;

/**
 * Ids of columns that layouts add together.
 */
public class ColumnDefs {
    /** The first column of a book. */
    public static final int DEFAULT_COLUMN = 530;
    /** The contract: underlying, exchange and description. */
    public static final int[] CONTRACT = new int[] {0, 1, 2};
    /** The status of a quote. */
    public static final int[] STATUS = new int[] {116};
    /** The fundamentals of a bond's issuer. */
    public static final int[] ISSUER = new int[] {409, 410, 411, 412, 453, 454, 455, 456, 457};
    /** The terms of a bond: coupon and payment frequency. */
    public static final int[] MATURITY = new int[] {110, 125};
    /** The yields and attributes of a bond. */
    public static final int[] BOND_MAIN = new int[] {28, 29, 30, 31};
    /** The current yields of a bond with its terms. */
    public static final int[] BOND_DETAIL = new int[] {110, 123, 124, 125};
    /** The amount outstanding and the listing of a bond. */
    public static final int[] BOND_EXTRA = new int[] {126, 127};

    private ColumnDefs() {
    }
}
