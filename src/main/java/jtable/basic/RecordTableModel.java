package jtable.basic;

public class RecordTableModel {
}
