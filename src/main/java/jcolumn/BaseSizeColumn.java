package jcolumn;

public class BaseSizeColumn {
    public BaseSizeColumn(Object arg0, Object arg1, Object arg2) {
    }
}
