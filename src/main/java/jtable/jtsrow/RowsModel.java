package jtable.jtsrow;

public class RowsModel {
}
