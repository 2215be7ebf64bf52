package jtable.overline;

/** The kinds of data a table row can show an overline for. */
public enum OverlineDataType {
    MARKET_DATA, MOODY_RATINGS, FUNDAMENTALS
}
