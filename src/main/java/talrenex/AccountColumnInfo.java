package talrenex;

/** The column info of an account column. */
public class AccountColumnInfo extends ColumnInfo {
    public AccountColumnInfo(int colId, String labelKey, int minWidth, int justification, boolean editable, boolean visible) {
        super(colId, labelKey, minWidth, justification, editable, visible);
    }
}
