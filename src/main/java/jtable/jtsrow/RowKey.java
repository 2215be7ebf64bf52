package jtable.jtsrow;

public class RowKey {
}
