package jcolumn;

public class Column {
    public Column(int colId, int vistaApiConst, Object arg2) {
    }
}
