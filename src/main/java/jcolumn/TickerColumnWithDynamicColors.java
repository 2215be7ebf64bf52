package jcolumn;

public class TickerColumnWithDynamicColors {
    public TickerColumnWithDynamicColors(Object arg0, Object arg1, Object arg2) {
    }
}
