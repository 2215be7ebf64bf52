package jcolumn;

public class SharedOrderColumn {
    public SharedOrderColumn(Object arg0) {
    }
}
