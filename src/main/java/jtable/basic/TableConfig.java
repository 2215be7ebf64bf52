package jtable.basic;

public class TableConfig {
}
