package jcolumn;

public class SharedTickerColumn {
    public SharedTickerColumn(Object accessLevel, Object id) {
    }
    public SharedTickerColumn(Object arg0, Object arg1, Object arg2) {
    }
}
