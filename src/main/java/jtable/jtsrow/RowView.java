package jtable.jtsrow;

public class RowView {
}
