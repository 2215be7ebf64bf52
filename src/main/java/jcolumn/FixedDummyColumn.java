package jcolumn;

public class FixedDummyColumn extends Column {
    public FixedDummyColumn(int colId, int vistaApiConst, Object arg2) {
        super(colId, vistaApiConst, arg2);
    }
}
