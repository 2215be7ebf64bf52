package jtable.basic;

public class ColumnTipsConfig {
}
