package jtable.basic;

public class ColumnLayout {
}
