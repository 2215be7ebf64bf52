package jtable.jtsrow;

public class RowTableModel {
    public RowTableModel(Object arg0) {
    }
}
