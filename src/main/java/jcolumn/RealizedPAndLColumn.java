package jcolumn;

public class RealizedPAndLColumn extends Column {
    public RealizedPAndLColumn(int colId, int vistaApiConst, Object arg2) {
        super(colId, vistaApiConst, arg2);
    }
}
