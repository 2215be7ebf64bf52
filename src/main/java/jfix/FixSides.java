package jfix;

/** Sides of tag 54. */
public class FixSides {
    /** Sell short ('5') and sell short exempt ('6'). */
    public static boolean isShortSale(char side) {
        return side == CharUtils.SELL_SHORT || side == CharUtils.SELL_SHORT_EXEMPT;
    }
}
