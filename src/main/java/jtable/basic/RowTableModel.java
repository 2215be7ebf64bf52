package jtable.basic;

public class RowTableModel {
}
