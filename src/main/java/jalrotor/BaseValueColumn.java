package jalrotor;

import jcolumn.Column;

public class BaseValueColumn extends Column {
    public BaseValueColumn(int colId, int vistaApiConst, Object arg2) {
        super(colId, vistaApiConst, arg2);
    }
}
