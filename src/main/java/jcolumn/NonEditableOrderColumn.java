package jcolumn;

public class NonEditableOrderColumn {
    public NonEditableOrderColumn(Object arg0, Object arg1) {
    }
    public NonEditableOrderColumn(int id, int key, MenuEntry ct) {
    }
}
