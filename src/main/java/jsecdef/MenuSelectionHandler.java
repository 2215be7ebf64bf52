package jsecdef;

public class MenuSelectionHandler {
    public MenuSelectionHandler(ColumnIdEnum a_colId, Object orderType, boolean a_comboAccessible) {
    }
}
