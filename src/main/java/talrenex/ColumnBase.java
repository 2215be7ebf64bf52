package talrenex;

public class ColumnBase {
    public ColumnBase(int id, String labelKey, int minWidth, boolean editable, int justification, Object arg5, int sortOrder) {
    }
}
