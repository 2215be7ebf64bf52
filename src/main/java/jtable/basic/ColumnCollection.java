package jtable.basic;

public class ColumnCollection {
}
