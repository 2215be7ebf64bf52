package ixnorel;

/** What an order warning checks. */
public enum WarningKind {
    SIZE, PRICE, TICKS, VALUE
}
