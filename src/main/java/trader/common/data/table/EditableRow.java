package trader.common.data.table;

/** A row whose symbol the user types in: it keeps the typed text. */
public interface EditableRow {
    void setInputText(String text);
}
