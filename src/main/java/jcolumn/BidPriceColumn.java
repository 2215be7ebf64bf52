package jcolumn;

public class BidPriceColumn {
    public BidPriceColumn(Object arg0, Object arg1, Object arg2) {
    }
}
