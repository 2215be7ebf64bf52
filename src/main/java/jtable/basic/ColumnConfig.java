package jtable.basic;

public class ColumnConfig {
}
